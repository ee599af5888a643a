/*
 * Wraps one InterstitialAd from the Google Mobile Ads SDK. The constructor fixes its ad unit, and
 * loadAd starts an asynchronous request with a default AdRequest.
 */
package com.es.triv.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads an interstitial ad ahead of time, so it is ready when a screen shows it.
 */
public class InterstitialAdManager {

    // Google's published test unit for interstitial ads.
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

    private final InterstitialAd interstitialAd;

    public InterstitialAdManager(Context context) {
        interstitialAd = new InterstitialAd(context);
        // The unit id has to be set before the first loadAd, and the SDK accepts it only once per
        // InterstitialAd.
        interstitialAd.setAdUnitId(AD_UNIT_ID);
    }

    public void loadAd(Context context) {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
