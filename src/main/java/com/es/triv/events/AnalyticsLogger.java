/*
 * Sends a named analytics event with the user's phone number as a user property. Up to eight known
 * keys are copied from the map into the event parameters; other map keys are dropped, and every
 * event carries platform "android". The phone number comes from the PreferenceStore key
 * user.number, falling back to the map's phoneNumber entry when the stored value is null or empty.
 */
package com.es.triv.events;

import android.content.Context;
import android.os.Bundle;

import com.es.triv.util.PreferenceStore;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

public class AnalyticsLogger {

    /**
     * Reassigned from the given context on every logEvent call.
     */
    private static FirebaseAnalytics analytics = null;


    public static void logEvent(Context context,String type,Map<String, String> map) {
        analytics = FirebaseAnalytics.getInstance(context);
        PreferenceStore preferenceStore = new PreferenceStore(context);
        String phoneNumber = preferenceStore.getString("user.number");

        if (phoneNumber == null || phoneNumber.length() <= 0) {
            if (map.containsKey("phoneNumber")) {
                phoneNumber = map.get("phoneNumber");
            }
        }
        // Set before the event is logged; when the map has no phoneNumber it keeps the stored
        // value, even if that is null or empty.
        analytics.setUserProperty("phoneNumber", phoneNumber);


        Bundle params = new Bundle();

        // map must be non-null; each copied value is put as a string under the same key it had in
        // the map.
        if (map.containsKey("errorMessage")) {

            params.putString("errorMessage", map.get("errorMessage"));

        }
        if (map.containsKey("inviterNumber")) {

            params.putString("inviterNumber", map.get("inviterNumber"));

        }
        if (map.containsKey("invite_link_shared")) {

            params.putString("invite_link_shared", map.get("invite_link_shared"));

        }
        if (map.containsKey("refCode")) {

            params.putString("refCode", map.get("refCode"));

        }

        if (map.containsKey("description")) {

            params.putString("description", map.get("description"));

        }
        if (map.containsKey("amount")) {

            params.putString("amount", map.get("amount"));

        }
        if (map.containsKey("language")) {

            params.putString("language", map.get("language"));

        }
        if (map.containsKey("questionNumber")) {

            params.putString("questionNumber", map.get("questionNumber"));

        }
        params.putString("platform", "android");

        analytics.logEvent(type, params);
    }


}
