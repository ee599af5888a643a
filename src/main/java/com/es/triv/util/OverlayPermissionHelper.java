/*
 * Wraps Settings.canDrawOverlays in two static checks. needsPermission is always false before
 * Android 6.0, and requestPermission uses it to decide whether to return at once or open the
 * system screen.
 */
package com.es.triv.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * The permission to draw over other apps, which Android 6 and later grant in the system settings.
 */
public class OverlayPermissionHelper {

    /**
     * True when the permission must still be granted.
     */
    public static boolean needsPermission(Context context) {
        // The version is checked first, so canDrawOverlays, which was added in API 23, is never
        // called on older versions.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context);
    }

    /**
     * Returns true when the permission is held. Otherwise it opens the settings screen that grants
     * it and returns false.
     */
    public static boolean requestPermission(Context context) {
        if (!needsPermission(context)) {
            return true;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        // NEW_TASK lets a context that is not an activity, such as the application context, start
        // the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // A false result does not mean the user refused; they decide later on that screen, so the
        // caller has to check again afterwards.
        return false;
    }
}
