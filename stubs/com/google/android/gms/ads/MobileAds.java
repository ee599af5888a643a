// Stand-in for Google Mobile Ads' MobileAds (ad service, not served): initialisation and the rewarded video ad instance.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    private static RewardedVideoAd rewardedVideoAd;

    public static void initialize(Context context, String applicationCode) {
        // Only logs; unlike the ads SDK, nothing is initialised and the context is ignored.
        Log.d("MobileAds", "initialized for " + applicationCode);
    }

    /** One rewarded video ad for the whole app, as the service keeps it. */
    public static synchronized RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (rewardedVideoAd == null) {
            rewardedVideoAd = new RewardedVideoAd();
        }
        return rewardedVideoAd;
    }
}
