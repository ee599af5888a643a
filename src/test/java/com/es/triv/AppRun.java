/*
 * Drives one app run under Robolectric. The constructor clears cached sockets and starts the game
 * server on two fresh ports. signIn seeds that server and writes the sign-in preferences, launch
 * and start build activities, and runUntil keeps pumping the app and following started intents
 * until a wanted screen shows. controller always points at the last activity built, and earlier
 * activities are left in whatever state they were in. Call stop after each test so the server is
 * stopped.
 */
package com.es.triv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.es.triv.stub.GameServer;
import com.es.triv.util.PreferenceStore;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app as a user does: the game-server stand-in in-process, the launcher activity from the
 * manifest, then each activity the app starts, until a wanted screen shows.
 */
public class AppRun {

    public final GameServer server;
    public ActivityController<? extends Activity> controller;

    public AppRun() {
        dropCachedSockets();
        // Ports are picked at run time, so runs one after another never depend on a fixed port.
        // ports[0] was opened as the game socket and ports[1] as the chat socket.
        int[] ports = freePorts();
        server = new GameServer(ports[0], ports[1]);
        server.start();
    }

    /**
     * A user known to the server whose sign-in is saved as the registration screen's
     * saveUserSession saves it, so that the launcher goes on to the home screen.
     */
    public GameServer.UserRecord signIn(String msisdn, String username) {
        GameServer.UserRecord user = server.seedUser(msisdn, username);
        user.verifiedUser = "true";
        PreferenceStore prefs = new PreferenceStore(RuntimeEnvironment.getApplication());
        prefs.putBoolean("user.logged.in", true);
        prefs.putBoolean("user.cached.check", true);
        prefs.putString("user.number", msisdn);
        prefs.putString("user.data", username);
        prefs.putString("user.status", "true");
        return user;
    }

    /** Starts the manifest's launcher activity. */
    public Activity launch() {
        // getLaunchIntentForPackage finds the activity with the MAIN and LAUNCHER filter. It
        // returns null when there is none, and start then fails on getComponent.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(launch);
    }

    public Activity start(Intent intent) {
        try {
            // Only explicit intents work: the class name is taken from the component, so an intent
            // without one throws a NullPointerException.
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start, postCreate, resume and visible, so the returned activity
            // is already resumed and on screen.
            controller = Robolectric.buildActivity(type, intent).setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity current() {
        return controller.get();
    }

    /**
     * The bound of every wait in the tests, wide enough for a slow shared machine; a wait ends as
     * soon as what it waits for shows.
     */
    public static final long PATIENCE_MILLIS = 120000;

    /**
     * Lets the app run (main looper, its clock, the socket threads) until the wanted screen shows.
     * The screen is looked at after every step, the last one too, before the wait fails.
     */
    public <T extends Activity> T runUntil(Class<T> screen) {
        long end = System.currentTimeMillis() + PATIENCE_MILLIS;
        while (true) {
            // Checking first means an activity that already matches is returned at once, without
            // pumping the looper.
            if (screen.isInstance(current())) return screen.cast(current());
            // getNextStartedActivity removes the intent it returns, so each started activity is
            // followed only once. The new activity replaces controller, and the old one is never
            // paused or destroyed here.
            Intent next = shadowOf(current()).getNextStartedActivity();
            // Intents without a component, such as a share chooser, are not followed.
            if (next != null && next.getComponent() != null) {
                start(next);
                // continue skips the deadline check, so a chain of started screens is followed
                // before the time can run out.
                continue;
            }
            if (System.currentTimeMillis() > end) break;
            // Each pass moves the main looper's clock on by 100 ms so posted delays run, and the
            // 20 ms real sleep gives the socket threads time to post their replies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored rather than dropped, and the loop goes on until
                // the screen shows or the deadline passes.
                Thread.currentThread().interrupt();
            }
        }
        // The message lists the screen actually reached and its visible texts, showing where the
        // run stopped.
        throw new AssertionError("reached " + describe(current()) + " not " + screen.getSimpleName());
    }

    /** The activity and the texts it shows. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName());
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        // A view that is not visible skips its whole subtree, so hidden texts never appear in the
        // description.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and other TextView subclasses are included too; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public void stop() {
        server.stop();
    }

    /** Two free ports, held open together while chosen so that they differ. */
    private static int[] freePorts() {
        // try-with-resources closes both sockets on return, so the ports are free again before the
        // server binds them.
        try (ServerSocket game = new ServerSocket(0); ServerSocket chat = new ServerSocket(0)) {
            return new int[] {game.getLocalPort(), chat.getLocalPort()};
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Robolectric keeps the app's static fields between the tests of one JVM: ServerSockets would
     * hand out the sockets of an earlier test's (stopped) server. Closes and drops them, so that
     * the app connects to this run's server. Call it before the first screen starts.
     */
    public static void dropCachedSockets() {
        // These names must match the static fields in ServerSockets; a renamed field makes every
        // test fail here with an IllegalStateException.
        for (String name : new String[] {"primarySocket", "secondarySocket"}) {
            try {
                java.lang.reflect.Field field = com.es.triv.server.ServerSockets.class.getDeclaredField(name);
                // setAccessible allows the access even when the fields are private.
                field.setAccessible(true);
                // null works as the target because the fields are static.
                io.socket.client.Socket socket = (io.socket.client.Socket) field.get(null);
                if (socket != null) socket.close();
                // The field is cleared even when it held no socket, so the loop also works in a
                // fresh JVM.
                field.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
