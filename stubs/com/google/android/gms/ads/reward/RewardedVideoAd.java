// Stand-in for Google Mobile Ads' RewardedVideoAd (ad service, not served): loads complete; a shown video grants nothing unless a test has called setNextReward.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private static RewardItem nextReward;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private boolean loaded;

    /** Test hook: the next video shown is watched to its end and grants this reward (once). */
    public static synchronized void setNextReward(final String type, final int amount) {
        nextReward = new RewardItem() {
            @Override
            public String getType() {
                return type;
            }

            @Override
            public int getAmount() {
                return amount;
            }
        };
    }

    private static synchronized RewardItem takeNextReward() {
        RewardItem reward = nextReward;
        nextReward = null;
        return reward;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * The unit id and request are ignored, and the load always succeeds on the next main-loop
     * turn; onRewardedVideoAdFailedToLoad is never called, unlike the ads SDK.
     */
    public void loadAd(String adUnitId, AdRequest request) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onRewardedVideoAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Plays nothing; without a reward set by a test the viewer closes the video before its end. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        final RewardItem reward = takeNextReward();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                RewardedVideoAdListener l = listener;
                if (l == null) {
                    return;
                }
                l.onRewardedVideoAdOpened();
                l.onRewardedVideoStarted();
                if (reward != null) {
                    l.onRewardedVideoCompleted();
                    l.onRewarded(reward);
                }
                l.onRewardedVideoAdClosed();
            }
        });
    }
}
