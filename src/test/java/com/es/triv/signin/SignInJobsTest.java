/*
 * Drives the app through launch, the version and network gates, the Begin screen, sign-in by
 * server PIN or by Firebase phone auth, registration with a referral code, and cash-out number
 * verification. Every test shares one AppRun harness per instance, and @Before resets the Firebase
 * database to a default schedule and OTP switch, which a test may overwrite before it launches.
 * Screens are reached with app.runUntil. Results that arrive later, such as PINs, dialogs, pushes
 * and database rows, are awaited by waitFor, which pumps the main looper until its condition holds
 * or AppRun.PATIENCE_MILLIS of wall-clock time runs out. The helpers type six-box PINs, collect
 * the text of the showing dialog and switch the network by swapping the shadow
 * ConnectivityManager's active network.
 */
package com.es.triv.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import com.es.triv.AppRun;
import com.es.triv.R;
import com.es.triv.dbops.DatabaseManager;
import com.es.triv.dbops.NotificationDBObject;
import com.es.triv.stub.FcmServer;
import com.es.triv.stub.GameServer;
import com.es.triv.ui.activities.CashActivity;
import com.es.triv.ui.activities.CashOutDetailActivity;
import com.es.triv.ui.activities.PhoneNumberVerification;
import com.es.triv.ui.activities.ProfileActivity;
import com.es.triv.ui.activities.SecondSplashActivity;
import com.es.triv.ui.activities.TermsAndConditons;
import com.es.triv.ui.activities.UserRegistrationActivity;
import com.es.triv.util.AppConfig;
import com.es.triv.util.PreferenceStore;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.database.FirebaseDatabase;
import com.hbb20.CountryCodePicker;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Launch, version gate, Begin screen, both sign-in routes, registration with a referral, cash-out verification. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets its own AppRun, and
     * stop() tears down only that one.
     */
    private final AppRun app = new AppRun();
    /**
     * Only the invite-link test creates this; it stays null elsewhere, which is why stop() checks
     * it.
     */
    private FcmServer fcm;

    @Before
    public void fresh() {
        // The reset comes before the writes, so values a previous test left in the database cannot
        // reach this one.
        FirebaseDatabase.getInstance().reset();
        // Off by default, so sign-in takes the server PIN route; firebaseSwitchSignIn turns it on
        // after this runs.
        db("useFirebaseOtp").setValue(false);
        // The default schedule has no started session, so home shows the upcoming game rather than
        // a live one.
        Map<String, Object> schedule = new HashMap<>();
        schedule.put("sessionStarted", false);
        schedule.put("startTime", "09:00 PM");
        schedule.put("prize", 1000);
        db("live_session_schedule").setValue(schedule);
    }

    @After
    public void stop() {
        app.stop();
        if (fcm != null) fcm.stop();
    }

    /** A signed-in user: the version is listed, the word list loads from the database, the home screen opens. */
    @Test
    public void launchLoadsWordListAndOpensHome() {
        // Signing in before launch makes the app start as a known user, so it goes to home instead
        // of the Begin screen.
        app.signIn("923001234567", "alice");
        // These children are written under the schedule that fresh() set, adding to it; the slang
        // list is comma-separated and is expected back split in order as darn, heck.
        db("live_session_schedule/isProfanityCheck").setValue(true);
        db("live_session_schedule/slangs").setValue("darn,heck");
        app.launch();
        app.runUntil(ProfileActivity.class);
        assertEquals(Arrays.asList("darn", "heck"), Arrays.asList(AppConfig.getInstance().getProfanityWords()));
    }

    /** A version missing from the server's list gets the update dialog; no network gets the no-internet dialog. */
    @Test
    public void launchGates() {
        // The running version is not in this list, which is what triggers the update dialog.
        app.server.setAppVersions("0.9");
        app.launch();
        waitFor(() -> dialogText().contains("older version"));

        // The same harness is relaunched with no active network, and this time the no-internet
        // dialog must appear.
        setNetwork(false);
        app.launch();
        waitFor(() -> dialogText().contains("No internet connection"));
        ShadowDialog.getLatestDialog().findViewById(R.id.noNetButton).performClick();
        // The dialog's button finishes the activity that was current when it showed.
        assertTrue(app.current().isFinishing());
    }

    /** Begin screen: blinking button, terms, no network refused with a message, then sign-in. */
    @Test
    public void beginScreen() {
        app.launch();
        SecondSplashActivity begin = app.runUntil(SecondSplashActivity.class);
        Animation blink = begin.findViewById(R.id.tv_begin).getAnimation();
        // The Begin label keeps an animation that repeats without end; INFINITE is checked instead
        // of timing the blink.
        assertEquals(Animation.INFINITE, blink.getRepeatCount());

        begin.findViewById(R.id.tv_terms).performClick();
        // Robolectric records started activities without launching them, so the terms intent is
        // taken from the shadow and built here by hand.
        Intent terms = shadowOf(begin).getNextStartedActivity();
        Activity shown = Robolectric.buildActivity(TermsAndConditons.class, terms).setup().get();
        assertEquals(begin.getString(R.string.terms), text(shown, R.id.faq_answer_text));

        setNetwork(false);
        begin.findViewById(R.id.tv_begin).performClick();
        // The tap is refused with a dialog, and the Begin screen stays open instead of moving to
        // sign-in.
        assertTrue(dialogText().contains("No Internet Access"));
        assertFalse(begin.isFinishing());
        // Network is restored before the second tap, so the same button now leads to the sign-in
        // screen.
        setNetwork(true);
        begin.findViewById(R.id.tv_begin).performClick();
        app.runUntil(PhoneNumberVerification.class);
    }

    /** Server route for a known user: a wrong PIN refused, resend after the count-down, the right PIN, home. */
    @Test
    public void serverPinSignIn() {
        // The returned record is the one the server holds, so later reads of verifiedUser see what
        // the sign-in changed on it.
        GameServer.UserRecord user = app.server.seedUser("923001234567", "alice");
        PhoneNumberVerification screen = signInScreen();
        ((EditText) screen.findViewById(R.id.phoneEditText)).setText("3001234567");
        screen.findViewById(R.id.verifyPhone).performClick();
        // Both parts are needed: the server has issued a PIN, and the PIN boxes, together with
        // every ancestor, are visible.
        waitFor(() -> app.server.pinFor("923001234567") != null && visible(screen, R.id.verifyPin));

        String pin = app.server.pinFor("923001234567");
        // The PIN typed is always wrong: 000000 unless the real PIN is 000000, in which case it is
        // 111111.
        typePin(screen, pin.equals("000000") ? "111111" : "000000");
        waitFor(() -> dialogText().contains("Wrong PIN"));

        // Sixty-one seconds of looper time pass without real waiting, which runs the count-down
        // out so the label turns into the resend link.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        TextView resend = screen.findViewById(R.id.resend_code_count_down);
        assertEquals("Resend Pin", resend.getText().toString());
        resend.performClick();
        // pin still holds the first PIN, so this waits until the resend has made the server store
        // a different one.
        waitFor(() -> !pin.equals(app.server.pinFor("923001234567")));

        typePin(screen, app.server.pinFor("923001234567"));
        app.runUntil(ProfileActivity.class);
        assertEquals("true", user.verifiedUser);
        // Besides the server record, the local preference user.status must also read true after
        // sign-in.
        assertEquals("true", new PreferenceStore(RuntimeEnvironment.getApplication()).getString("user.status"));
    }

    /**
     * With the database switch /useFirebaseOtp on, a known user signs in by Firebase phone auth and
     * goes home; a number refused first and then retried signs in once.
     */
    @Test
    public void firebaseSwitchSignIn() {
        app.server.seedUser("923005555555", "carol");
        db("useFirebaseOtp").setValue(true);
        PhoneNumberVerification screen = signInScreen();
        ((EditText) screen.findViewById(R.id.phoneEditText)).setText("12");
        screen.findViewById(R.id.verifyPhone).performClick();
        waitFor(() -> dialogText().contains("format of the phone number"));
        // The count is taken after the refused attempt, so the assert below checks that the retry
        // adds exactly one completion event.
        long signIns = signIns();
        ((EditText) screen.findViewById(R.id.phoneEditText)).setText("3005555555");
        screen.findViewById(R.id.verifyPhone).performClick();
        // Firebase codes are keyed by the number with a leading plus and country code, unlike the
        // server's keys, which have no plus.
        waitFor(() -> PhoneAuthProvider.getIssuedCode("+923005555555") != null && visible(screen, R.id.verifyPin));
        typePin(screen, PhoneAuthProvider.getIssuedCode("+923005555555"));
        app.runUntil(ProfileActivity.class);
        // The Firebase route still marks the user verified on the game server.
        assertEquals("true", app.server.user("923005555555").verifiedUser);
        assertEquals(signIns + 1, signIns());
    }

    private static long signIns() {
        // Each logged event is a pair whose first element is the event name; only
        // verification_completed events are counted.
        return FirebaseAnalytics.getLoggedEvents().stream().filter(e -> e.first.equals("verification_completed")).count();
    }

    /**
     * An opened invite link, Firebase phone sign-in for a number of another country, registration
     * with the link's referral code: bonus, push to the inviter, notification row, home.
     */
    @Test
    public void inviteLinkFirebaseSignInAndRegistration() throws Exception {
        fcm = new FcmServer(0);
        fcm.start();
        app.server.seedUser("923001111111", "alice");
        app.server.setReferralPrize(50);
        // The VIEW intent is resolved through the package manager and given that component, so it
        // opens whichever activity declares the matching link filter.
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://invite.example/app/?invitedby=alicemuqabla1289923001111111"));
        link.setComponent(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0)
                .activityInfo.getComponentName());
        app.start(link);
        PhoneNumberVerification screen = signInScreen();

        ((CountryCodePicker) screen.findViewById(R.id.countryCodeHolder)).setCountryForPhoneCode(44);
        ((EditText) screen.findViewById(R.id.phoneEditText)).setText("7700900123");
        screen.findViewById(R.id.verifyPhone).performClick();
        waitFor(() -> PhoneAuthProvider.getIssuedCode("+447700900123") != null && visible(screen, R.id.verifyPin));
        typePin(screen, PhoneAuthProvider.getIssuedCode("+447700900123"));

        UserRegistrationActivity register = app.runUntil(UserRegistrationActivity.class);
        EditText code = register.findViewById(R.id.et_referral_code);
        assertEquals("alice", code.getText().toString());
        // The referral code comes from the link, is filled in, and is locked against editing.
        assertFalse(code.isEnabled());
        register.findViewById(R.id.btn_register).performClick();
        // Registering with an empty user name is refused with a toast, and the screen stays open.
        assertEquals("Please enter user name to continue", ShadowToast.getTextOfLatestToast());

        ((EditText) register.findViewById(R.id.et_username)).setText("bobby1");
        register.findViewById(R.id.btn_register).performClick();
        app.runUntil(ProfileActivity.class);

        // referredBy holds the inviter's phone number, not the user name shown in the referral
        // field.
        assertEquals("923001111111", app.server.user("447700900123").referredBy);
        // Both the push and the local notification row arrive later; the row must name the inviter
        // and carry the prize set above as the string 50.
        waitFor(() -> !fcm.messages().isEmpty() && notifications().stream()
                .anyMatch(n -> "alice".equals(n.getNotificationBy()) && "50".equals(n.getBonusAmount())));
        // The push is addressed to a topic named after the inviter's number.
        assertEquals("/topics/923001111111", fcm.messages().get(0).get("to").getAsString());
    }

    /** An unverified user's cash-out sends the sign-in screen in cash-out mode; the PIN verifies the number. */
    @Test
    public void cashOutVerification() {
        GameServer.UserRecord user = app.signIn("923001234567", "alice");
        // The user is made unverified both on the server and in local preferences; the 5000
        // balance must show as Rs.5000.
        user.verifiedUser = "false";
        user.balance = 5000;
        new PreferenceStore(RuntimeEnvironment.getApplication()).putString("user.status", "false");
        app.launch();
        ProfileActivity home = app.runUntil(ProfileActivity.class);
        waitFor(() -> text(home, R.id.tv_balance).equals("Rs.5000"));
        home.findViewById(R.id.tv_balance).performClick();
        app.runUntil(CashActivity.class).findViewById(R.id.cashoutScreen).performClick();
        CashOutDetailActivity form = app.runUntil(CashOutDetailActivity.class);
        ((EditText) form.findViewById(R.id.cnic_number)).setText("3520212345671");
        ((EditText) form.findViewById(R.id.name)).setText("Ali Khan");
        ((EditText) form.findViewById(R.id.amount)).setText("1500");
        // For an unverified user, submitting the form opens the verification dialog instead of
        // sending the cash-out.
        form.findViewById(R.id.submit_cashout).performClick();
        waitFor(() -> dialogText().contains("Verify Your Number"));
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();

        PhoneNumberVerification screen = app.runUntil(PhoneNumberVerification.class);
        // In cash-out mode the phone field is filled with the number without its country code;
        // spaces are dropped before comparing.
        assertEquals("3001234567", text(screen, R.id.phoneEditText).replace(" ", ""));
        screen.findViewById(R.id.verifyPhone).performClick();
        waitFor(() -> app.server.pinFor("923001234567") != null && visible(screen, R.id.verifyPin));
        typePin(screen, app.server.pinFor("923001234567"));
        // This route ends with a confirmation dialog, and home opens only after its OK.
        waitFor(() -> dialogText().contains("has been verified"));
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        app.runUntil(ProfileActivity.class);
        assertEquals("true", user.verifiedUser);
    }

    /** From the launcher through the Begin screen to the sign-in screen. */
    private PhoneNumberVerification signInScreen() {
        // A test that has already started the app, as the invite-link test does, is not relaunched
        // here.
        if (app.controller == null) app.launch();
        app.runUntil(SecondSplashActivity.class).findViewById(R.id.tv_begin).performClick();
        return app.runUntil(PhoneNumberVerification.class);
    }

    private static void typePin(Activity screen, String pin) {
        // The PIN must have at least six characters, or substring throws; each box gets one
        // character in order.
        int[] boxes = {R.id.pinOne, R.id.pinTwo, R.id.pinThree, R.id.pinFour, R.id.pinFive, R.id.pinSix};
        for (int i = 0; i < 6; i++) {
            ((EditText) screen.findViewById(boxes[i])).setText(pin.substring(i, i + 1));
        }
    }

    private static com.google.firebase.database.DatabaseReference db(String path) {
        return FirebaseDatabase.getInstance().getReference(path);
    }

    private static boolean visible(Activity screen, int id) {
        // The walk climbs parents until one is not a View, so a hidden ancestor makes the view
        // count as not visible.
        for (View v = screen.findViewById(id); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE) return false;
        }
        return true;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder out = new StringBuilder();
        // Only a dialog that is still showing counts; a dismissed latest dialog gives an empty
        // string.
        if (dialog != null && dialog.isShowing()) texts(dialog.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        // Text is collected depth-first from every TextView, buttons included, one per line, so a
        // contains check can match any label.
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * Holds the network that was active at the first call, so switching back on restores that same
     * object.
     */
    private static NetworkInfo network;

    private static void setNetwork(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Captured before it can be replaced by null; a first call that turns the network off
        // still stores the real one.
        if (network == null) network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(on ? network : null);
    }

    private static List<NotificationDBObject> notifications() {
        try {
            // The query runs on a separate thread, and get() blocks until it finishes.
            return Executors.newSingleThreadExecutor().submit(() -> DatabaseManager
                    .getInstance(RuntimeEnvironment.getApplication()).getDatabase().notificationDao().getAll()).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Pumps the main looper (and lets the socket threads run) until the condition holds. */
    private void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time, while each pass advances looper time by 100 ms.
        long end = System.currentTimeMillis() + AppRun.PATIENCE_MILLIS;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out on " + AppRun.describe(app.current()) + "\n dialog: " + dialogText());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // The short real sleep lets socket and server threads deliver results between
                // looper pumps.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
