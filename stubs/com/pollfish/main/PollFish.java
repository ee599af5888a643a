// Stand-in for Pollfish's PollFish entry point (survey service, not served): no survey is available unless a test offers one, and none completes unless a test completes it.
package com.pollfish.main;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.pollfish.classes.SurveyInfo;
import com.pollfish.interfaces.PollfishClosedListener;
import com.pollfish.interfaces.PollfishCompletedSurveyListener;
import com.pollfish.interfaces.PollfishOpenedListener;
import com.pollfish.interfaces.PollfishReceivedSurveyListener;
import com.pollfish.interfaces.PollfishSurveyNotAvailableListener;

/**
 * Asks no server and shows no panel, unlike Pollfish: initWith takes the survey a test offered,
 * only once, and posts NotAvailable, or Received then Opened, to the activity on the main thread.
 * completeSurvey then posts Completed and Closed. User-not-eligible and user-rejected events never
 * fire.
 */
public class PollFish {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static SurveyInfo offeredSurvey;
    private static SurveyInfo openSurvey;
    private static Activity currentActivity;

    /**
     * Its settings are kept but affect nothing here.
     */
    public static class ParamsBuilder {
        private final String apiKey;
        private int indicatorPadding;
        private boolean releaseMode;
        private boolean rewardMode;

        public ParamsBuilder(String apiKey) {
            this.apiKey = apiKey;
        }

        public ParamsBuilder indicatorPadding(int padding) {
            indicatorPadding = padding;
            return this;
        }

        public ParamsBuilder releaseMode(boolean releaseMode) {
            this.releaseMode = releaseMode;
            return this;
        }

        public ParamsBuilder rewardMode(boolean rewardMode) {
            this.rewardMode = rewardMode;
            return this;
        }

        public ParamsBuilder build() {
            return this;
        }
    }

    /** Test hook: the next initWith finds this survey (null: none). */
    public static synchronized void offerSurvey(SurveyInfo survey) {
        offeredSurvey = survey;
    }

    /** Test hook: the user completes the open survey and the panel closes; false if none is open. */
    public static synchronized boolean completeSurvey() {
        final SurveyInfo survey = openSurvey;
        final Activity activity = currentActivity;
        if (survey == null || activity == null) {
            return false;
        }
        openSurvey = null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (activity instanceof PollfishCompletedSurveyListener) {
                    ((PollfishCompletedSurveyListener) activity).onPollfishSurveyCompleted(survey);
                }
                if (activity instanceof PollfishClosedListener) {
                    ((PollfishClosedListener) activity).onPollfishClosed();
                }
            }
        });
        return true;
    }

    /** Looks for a survey for the activity, which hears the outcome through the listener interfaces it implements. */
    public static synchronized void initWith(final Activity activity, ParamsBuilder params) {
        final SurveyInfo survey = offeredSurvey;
        offeredSurvey = null;
        currentActivity = activity;
        openSurvey = survey;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (survey == null) {
                    if (activity instanceof PollfishSurveyNotAvailableListener) {
                        ((PollfishSurveyNotAvailableListener) activity).onPollfishSurveyNotAvailable();
                    }
                    return;
                }
                if (activity instanceof PollfishReceivedSurveyListener) {
                    ((PollfishReceivedSurveyListener) activity).onPollfishSurveyReceived(survey);
                }
                if (activity instanceof PollfishOpenedListener) {
                    ((PollfishOpenedListener) activity).onPollfishOpened();
                }
            }
        });
    }
}
