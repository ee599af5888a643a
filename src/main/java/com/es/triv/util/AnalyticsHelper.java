/*
 * Sends one Firebase Analytics event carrying exactly three string parameters. Each call looks up
 * the activity's analytics instance again and stores it in a static field that the next call
 * overwrites.
 */
package com.es.triv.util;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsHelper {

    private static FirebaseAnalytics analytics;

    public static void logEvent(AppCompatActivity activity, String key1, String value1, String key2, String value2, String key3, String value3, String event) {
        analytics = FirebaseAnalytics.getInstance(activity);
        Bundle bundle = new Bundle();
        // If two keys are equal, the later putString replaces the earlier value, so the event then
        // carries fewer than three parameters.
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        bundle.putString(key3, value3);
        analytics.logEvent(event, bundle);
    }

}
