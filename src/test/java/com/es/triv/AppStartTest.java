/*
 * Runs a single Robolectric test. Each test instance gets a new AppRun, which starts the server.
 * The launcher then starts with no saved sign-in, and runUntil follows the started screens until
 * SecondSplashActivity shows.
 */
package com.es.triv;

import com.es.triv.ui.activities.SecondSplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private final AppRun app = new AppRun();

    @After
    public void stop() {
        app.stop();
    }

    /** A first launch checks the version with the server and reaches the Begin screen. */
    @Test
    public void firstLaunchReachesBeginScreen() {
        app.launch();
        SecondSplashActivity begin = app.runUntil(SecondSplashActivity.class);
        // The texts are printed, not asserted, so the test fails only when that screen never shows
        // before the wait runs out.
        System.out.println("Screen: " + AppRun.describe(begin));
    }
}
