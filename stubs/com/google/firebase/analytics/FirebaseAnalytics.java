// Stand-in for Firebase Analytics: events and user properties are recorded in memory.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    private static final List<Pair<String, Bundle>> events = new ArrayList<>();
    private static final Map<String, String> userProperties = new HashMap<>();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        synchronized (events) {
            // Any event name or parameters are kept in memory; Firebase Analytics validates names
            // and sends events, and neither happens here.
            events.add(Pair.create(name, params == null ? null : new Bundle(params)));
        }
    }

    public void setUserProperty(String name, String value) {
        synchronized (events) {
            if (value == null) userProperties.remove(name);
            else userProperties.put(name, value);
        }
    }

    /** For tests: every event logged so far, in order, with a copy of its parameters. */
    public static List<Pair<String, Bundle>> getLoggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    /** For tests: the user properties set now. */
    public static Map<String, String> getUserProperties() {
        synchronized (events) {
            return new HashMap<>(userProperties);
        }
    }
}
