/*
 * Static checks that callers run before doing work: whether a connected network exists, whether a
 * string carries a usable value, and whether a context can still be used.
 */
package com.es.triv.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AppCompatActivity;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, and that case counts
        // as offline.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean isValidString(String string) {
        try {
            // Applies the same rule as AppConfig.isValid: null, "" and "null" in any case are
            // rejected.
            return string != null && !string.equalsIgnoreCase("null") && !string.equalsIgnoreCase("");
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isContextAlive(Context context) {
        if (context == null) return false;
        if (context instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) context;
            return !activity.isDestroyed() && !activity.isFinishing();
        }
        // A context that is not an AppCompatActivity, such as an application context, always
        // counts as alive.
        return true;
    }

}
