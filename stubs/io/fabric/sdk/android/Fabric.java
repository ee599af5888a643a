// Stand-in for Fabric (discontinued crash-reporting SDK, not served): keeps the kits it is started with and logs to android.util.Log.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts no kits and sends nothing, unlike Fabric.
 */
public class Fabric {
    private static Fabric singleton;
    private static final Logger logger = new Logger() {
        @Override
        public void d(String tag, String text) {
            Log.d(tag, text);
        }
    };

    private final List<Kit> kits = new ArrayList<>();

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric();
            singleton.kits.addAll(Arrays.asList(kits));
        }
        return singleton;
    }

    public static Logger getLogger() {
        return logger;
    }
}
