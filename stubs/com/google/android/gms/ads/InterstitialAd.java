// Stand-in for Google Mobile Ads' InterstitialAd (ad service, not served): a load for its ad unit completes at once; nothing is shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // Only logs; the request is ignored and nothing is fetched.
        Log.d("InterstitialAd", "loaded " + adUnitId + " (stand-in, nothing shown)");
    }
}
