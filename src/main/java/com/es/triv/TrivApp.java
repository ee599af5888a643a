/*
 * Sets the process up at startup. MultiDex is installed as soon as a base context is attached, and
 * MobileAds is then initialized in onCreate with the R.string.admob_id_android value.
 */
package com.es.triv;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;

public class TrivApp extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Done here, before onCreate runs, so classes outside the primary dex can be loaded by
        // later startup code.
        androidx.multidex.MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, getString(R.string.admob_id_android ));
    }
}
