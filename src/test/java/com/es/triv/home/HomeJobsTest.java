/*
 * Exercises the home screen's jobs, each starting from app launch with a signed-in user. Tests
 * write the live_session_schedule node and fill the server's user record through app.signIn. They
 * then call home() to reach ProfileActivity and its data binding, click bound views, and check the
 * screens started, the preferences, the server and the notification table. home() sets the shared
 * home and view fields, so it must run before any helper that touches them. Waiting uses settle(),
 * which runs due main-looper tasks around real sleeps without moving the looper's clock, while
 * pump() advances that clock; Room work goes through store() on a background thread.
 */
package com.es.triv.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.es.triv.AppRun;
import com.es.triv.R;
import com.es.triv.databinding.MainScreenBinding;
import com.es.triv.dbops.DatabaseManager;
import com.es.triv.dbops.NotificationDBObject;
import com.es.triv.dbops.NotificationDao;
import com.es.triv.model.User;
import com.es.triv.stub.FcmServer;
import com.es.triv.stub.GameServer;
import com.es.triv.ui.activities.*;
import com.es.triv.util.PreferenceStore;
import com.es.triv.util.ProfilePrefs;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.storage.FirebaseStorage;
import com.google.gson.JsonObject;
import com.pollfish.classes.SurveyInfo;
import com.pollfish.main.PollFish;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** The home screen's jobs, each from the app's start with a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private static final String MSISDN = "923001234567";
    private AppRun app;
    /**
     * home and view are set by home(), so tests that read view must call it first.
     */
    private ProfileActivity home;
    private MainScreenBinding view;

    @Before
    public void start() {
        // Only the database is reset here; each test signs in its own user through app.signIn.
        FirebaseDatabase.getInstance().reset();
        app = new AppRun();
    }

    @After
    public void stop() {
        app.stop();
    }

    private static DatabaseReference schedule() {
        return FirebaseDatabase.getInstance().getReference("live_session_schedule");
    }

    /** The schedule as the show's operator writes it. */
    private static void writeSchedule(Map<String, Object> flags) {
        // The defaults go in first, and putAll lets a test's flags replace any of them, such as
        // sessionStarted. setValue then replaces the whole schedule node.
        Map<String, Object> s = new HashMap<>();
        s.put("sessionStarted", false);
        s.put("startTime", "09:00 PM");
        s.put("prize", 50000);
        s.put("session_url", "rtmp://stream.test/live");
        s.put("rewardedAdUnitAndroid", "ca-app-pub-test/rewarded");
        s.putAll(flags);
        schedule().setValue(s);
    }

    private ProfileActivity home() {
        app.launch();
        home = app.runUntil(ProfileActivity.class);
        // The binding is looked up from the first child of the content view, which is the layout
        // the activity inflated. This needs that layout to be a data-binding layout.
        view = DataBindingUtil.getBinding(((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0));
        return home;
    }

    private static void pump(long millis) {
        // Moves the looper's clock by the whole span in one call, running every task that falls
        // due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs what is due on the main looper while the socket threads answer, without moving the
     * looper's clock: the countdown ticks every millisecond, each tick costing Robolectric ~60 ms.
     */
    private static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + AppRun.PATIENCE_MILLIS;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no " + what);
            settle();
        }
    }

    private static void settle() {
        // The first idle runs what is already queued; the second runs what the socket threads
        // posted during the sleep.
        shadowOf(Looper.getMainLooper()).idle();
        // A real sleep: SystemClock.sleep would move the looper's clock and leave the socket threads no time.
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static PreferenceStore prefs() {
        return new PreferenceStore(RuntimeEnvironment.getApplication());
    }

    /** Clicks the view and opens the screen the app starts, which must be the given one. */
    private Activity opens(Activity from, View click, Class<? extends Activity> screen) {
        click.performClick();
        // getNextStartedActivity takes the intent off the queue, so each call sees the next start,
        // and a click that starts nothing gives null.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " not started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // app.start runs the screen from the captured intent, so later clicks can be made on it,
        // as with the About screen's links.
        return app.start(next);
    }

    private static <T> T store(java.util.concurrent.Callable<T> work) throws Exception {
        // The DAO calls run off the main thread on a fresh single-thread executor. get blocks
        // until the result is ready and rethrows a failure wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    private static NotificationDao notifications() {
        return DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getDatabase().notificationDao();
    }

    private static void unreadNotification() throws Exception {
        NotificationDBObject n = new NotificationDBObject();
        n.setNotificationBy("ali");
        // One unread row is enough to show the toolbar's badge and to check that logout empties
        // the table.
        n.setStatusOfReadUnread("unread");
        n.setBonusAmount("1");
        n.setCauseOfFCM("invitedThroughInviteLink");
        store(() -> {
            notifications().insert(n);
            return null;
        });
    }

    private void menu(int item) {
        view.profileImage.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the item found by id, in place of a tap on
        // that row.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        settle();
    }

    /** J1: the profile comes from the server (getTimeStamp, getUserDetails) and follows its updateTimeStamp push. */
    @Test
    public void profileFromServerKeptCurrent() {
        GameServer.UserRecord user = app.signIn(MSISDN, "ali");
        // The record is filled before home(), so the first profile the app fetches already carries
        // these values.
        user.life = 3;
        user.points = 40;
        user.balance = 120;
        user.weeklyrank = 7;
        user.totalearnings = 300;
        user.avatarurl = "https://img.test/ali.png";
        home();
        // rankText shows the points, 40 here, not the weekly rank; the rank goes only to the
        // user.rank preference.
        waitFor("profile", () -> text(view.rankText).equals("40"));
        assertEquals("ali", text(view.usernameText));
        // A balance of 120 shows as Rs.120, with no space.
        assertEquals("Rs.120", text(view.balanceText));
        assertEquals("3", text(view.userLifeText));
        assertEquals(7, prefs().getInt("user.rank"));
        assertEquals(300.0, prefs().getDouble("user.earning", 0), 0);
        assertEquals("https://img.test/ali.png", prefs().getString("user.avatar"));

        user.points = 55;
        user.balance = 200;
        user.life = 4;
        // The push makes the app fetch the profile again, picking up the new points, balance and
        // lives.
        app.server.updateTimeStamp();
        waitFor("pushed profile", () -> text(view.rankText).equals("55"));
        assertEquals("Rs.200", text(view.balanceText));
        assertEquals("4", text(view.userLifeText));
        // Lives rose from 3 to 4 and the life popup shows; after 5 s of looper time it is gone.
        assertEquals(View.VISIBLE, view.lifePopup.popupView.getVisibility());
        pump(5000);
        assertEquals(View.GONE, view.lifePopup.popupView.getVisibility());
    }

    /** J2: the schedule's card counts down to the next game, turns live, and joins the game with its extras. */
    @Test
    public void liveGameCardCountsDownAndJoins() {
        Map<String, Object> nextGame = new HashMap<>();
        // The target is formatted to the minute, dropping the seconds, so it lies up to 59 s
        // before two hours from now. For example, at 10:00:30 the string reads 12:00, 1:59:30 is
        // left, and that matches the pattern checked below.
        nextGame.put("countDownDate", new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US)
                .format(new Date(System.currentTimeMillis() + 2 * 3600 * 1000L)));
        writeSchedule(nextGame);
        app.signIn(MSISDN, "ali").points = 40;
        home();
        // Each frame moves the looper's clock on by its delay: with the countdown ticking every
        // millisecond, one idle would run the two hours down. From here on, frames take no time.
        ShadowChoreographer.setFrameDelay(Duration.ZERO);
        waitFor("countdown", () -> text(view.countDownText).endsWith(" :  To Live Game "));
        assertEquals("NEXT GAME", text(view.timeLabel));
        // The prize of 50000 from the schedule is shown with digit grouping as Rs. 50,000.
        assertEquals("Rs. 50,000", text(view.priceText));
        assertEquals("09:00 PM", text(view.showText));
        // The pattern accepts 01:50:00 up to 02:00:59, leaving room for the rounding above and the
        // time spent launching.
        assertTrue(text(view.countDownText), text(view.countDownText).matches("(01:5\\d|02:00):\\d\\d :  To Live Game "));
        assertEquals(View.GONE, view.liveButton.getVisibility());

        // Only sessionStarted is written, so the countdown date and the other flags stay as they
        // were.
        schedule().child("sessionStarted").setValue(true);
        waitFor("live", () -> view.liveButton.getVisibility() == View.VISIBLE);
        assertEquals("WE ARE LIVE", text(view.timeLabel));
        assertEquals(View.GONE, view.countDownText.getVisibility());
        // Waiting for the points makes sure the User passed to the game already carries them.
        waitFor("points", () -> text(view.rankText).equals("40"));

        view.liveButton.performClick();
        Intent join = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), join.getComponent().getClassName());
        // The game receives the schedule's session_url and the signed-in user with its points as
        // extras.
        assertEquals("rtmp://stream.test/live", join.getStringExtra("lives.session.url"));
        User player = (User) join.getSerializableExtra("live.user");
        assertEquals("ali", player.getUsername());
        assertEquals(40, player.getPoints());
    }

    /** J3: a new user sees the welcome popup and gets the welcome push; closing it requests the SMS. */
    @Test
    public void newUserWelcome() {
        // The FCM endpoint is started before anything sends to it, and it is stopped in finally
        // even when a wait fails.
        FcmServer fcm = new FcmServer(0);
        fcm.start();
        try {
            Map<String, Object> flags = new HashMap<>();
            flags.put("sendSmsToNewUser", true);
            flags.put("sendNotificationToNewUser", true);
            flags.put("newUserWelcome", "Welcome to the show");
            writeSchedule(flags);
            app.signIn(MSISDN, "ali");
            // first.play.msg is set true before launch; the test ends by waiting for the app to
            // turn it false.
            prefs().putBoolean("first.play.msg", true);
            home();
            waitFor("welcome popup", () -> view.newUserPopup.popupView.getVisibility() == View.VISIBLE);
            // The greeting is built from the username, with two spaces after the exclamation mark.
            assertEquals("Hello !  ali", text(view.newUserPopup.greetingText));
            assertEquals("09:00 PM", text(view.newUserPopup.startTimeText));
            waitFor("welcome push", () -> !fcm.messages().isEmpty());
            JsonObject push = fcm.messages().get(0);
            // The push goes to a topic named after the user's number, and its data.msg is the
            // schedule's newUserWelcome text.
            assertEquals("/topics/" + MSISDN, push.get("to").getAsString());
            assertEquals("Welcome to the show", push.getAsJsonObject("data").get("msg").getAsString());

            view.newUserPopup.closeButton.performClick();
            assertEquals(View.GONE, view.newUserPopup.popupView.getVisibility());
            assertEquals(DemoVideoActivity.class.getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            waitFor("SMS", () -> !app.server.smsSent().isEmpty());
            // Each SMS entry holds the number first and the start time second.
            assertEquals(MSISDN, app.server.smsSent().get(0)[0]);
            assertEquals("09:00 PM", app.server.smsSent().get(0)[1]);
            waitFor("first message done", () -> !prefs().getBoolean("first.play.msg"));
        } finally {
            fcm.stop();
        }
    }

    /** J4: unread badge, bottom bar, toolbar, stats and balance; the About screen leads to the info screens. */
    @Test
    public void navigation() throws Exception {
        // The unread row goes in before launch, so the badge is set from the app's first read of
        // the table.
        unreadNotification();
        app.signIn(MSISDN, "ali");
        home();
        waitFor("unread badge", () -> view.toolbar.notificationBadge.getVisibility() == View.VISIBLE);

        opens(home, view.toolbar.notificationButton, NotificationsActivityNew.class);
        opens(home, home.findViewById(R.id.btn_leaderboard), LeaderBoardActivity.class);
        opens(home, home.findViewById(R.id.btn_friends), FriendsActivity.class);
        opens(home, home.findViewById(R.id.btn_lives), UserLifeActivity.class);
        opens(home, view.balanceText, CashActivity.class);
        opens(home, view.rankText, EraserActivity.class);
        // The lives count opens a screen whose class is not checked; only its userNumber extra,
        // the signed-in number, is checked.
        view.userLifeText.performClick();
        assertEquals(MSISDN, shadowOf(home).getNextStartedActivity().getStringExtra("userNumber"));
        opens(home, view.playDemoButton, DemoVideoActivity.class);

        // opens returns the started About screen, so its links are clicked on it and each target
        // is checked from there.
        Activity about = opens(home, view.toolbar.menuButton, AboutActivity.class);
        opens(about, about.findViewById(R.id.tv_faqs), FAQsActivity.class);
        opens(about, about.findViewById(R.id.tv_how_to_play), HowToPlayActivity.class);
        opens(about, about.findViewById(R.id.tv_game_rules), GameRules.class);
        opens(about, about.findViewById(R.id.tv_privacy_policy), PrivacyPolicy.class);
        opens(about, about.findViewById(R.id.tv_terms), TermsAndConditons.class);
        opens(about, about.findViewById(R.id.tv_submit_question), SubmitQuestionActivity.class);
        opens(about, about.findViewById(R.id.tv_chat), ChatMenuActivity.class);
    }

    /** Answers the menu item's camera or gallery request with a picture of this size. */
    private void answerPicture(int item, String action, int width, int height) throws Exception {
        menu(item);
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(action, request.intent.getAction());
        // A gallery pick comes back as a content URI whose cursor names a cache file, while the
        // camera writes to the file named by EXTRA_OUTPUT.
        File picture = action.equals(Intent.ACTION_PICK) ? new File(home.getCacheDir(), "gallery.jpg")
                : new File(((Uri) request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // The size differs between calls, 600×400 and then 300×500, so the two uploads store
            // different bytes, which the test compares.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Uri picked = Uri.parse("content://gallery.test/images/7");
        // The cursor answers any column with the picture's path and always has a first row, so the
        // app's lookup of the picked URI finds the file.
        shadowOf(home.getContentResolver()).setCursor(picked, new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnIndex(String column) { return 0; }
            @Override public String getString(int index) { return picture.getPath(); }
            @Override public void close() { }
        });
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picked));
    }

    /**
     * J5: the picture is set from the camera and from the gallery (uploaded to storage, set on
     * the server with updateProfilePicture), then removed, the removal sent again when its answer is
     * late; with none uploaded there is none to remove.
     */
    @Test
    public void profilePictureFromCameraAndGalleryThenRemoved() throws Exception {
        // The permissions are granted beforehand, so no permission request interrupts the menu
        // flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "gallery.test";
        gallery.activityInfo.name = "Gallery";
        // With an activity registered for the pick intent, the gallery request can resolve.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), gallery);
        GameServer.UserRecord user = app.signIn(MSISDN, "ali");
        home();
        // The wait covers both the server's timestamp and the cached-profile flag, so the menu
        // acts on a loaded profile.
        waitFor("profile", () -> prefs().getLong("timeStamp", -1) != -1 && prefs().getBoolean("user.cached.check"));

        menu(R.id.menu_remove_picture);
        TextView none = ShadowDialog.getLatestDialog().findViewById(R.id.tv_description);
        // With no picture uploaded yet, removal only explains that there is none.
        assertEquals("No Profile Picture is associated with your account!", text(none));

        answerPicture(R.id.menu_add_profile, MediaStore.ACTION_IMAGE_CAPTURE, 600, 400);
        // isEmpty is checked first, since the avatar and the preference would already match while
        // both are still empty.
        waitFor("camera avatar", () -> !user.avatarurl.isEmpty() && user.avatarurl.equals(prefs().getString("user.avatar")));
        byte[] fromCamera = FirebaseStorage.getStoredBytes("userImages/" + MSISDN);
        TextView done = ShadowDialog.getLatestDialog().findViewById(R.id.simpleText);
        assertEquals(" Profile Picture has been updated successfully! ", text(done));

        answerPicture(R.id.menu_add_picture_from_gallery, Intent.ACTION_PICK, 300, 500);
        // updatedAt is read after the gallery answer is sent, so a later value shows the server
        // took the new picture.
        long setFromCamera = user.updatedAt;
        waitFor("gallery avatar", () -> user.updatedAt > setFromCamera);
        assertTrue(!Arrays.equals(fromCamera, FirebaseStorage.getStoredBytes("userImages/" + MSISDN)));
        settle();

        menu(R.id.menu_remove_picture);
        ShadowDialog.getLatestDialog().findViewById(R.id.yesBtn).performClick();
        waitFor("avatar removed", () -> user.avatarurl.isEmpty() && prefs().getString("user.avatar").isEmpty());
        // ProfilePrefs reports No Path once the local picture is gone.
        assertEquals("No Path", new ProfilePrefs().getProfilePicturePath(home));
        // Unacknowledged in time, the removal is sent again, not the picture uploaded before it.
        user.updatedAt = 0;
        home.avatarSocketListener.onTimeout("No Ack");
        // updatedAt was zeroed, so any new write shows as a positive value, and avatarurl staying
        // empty shows that the removal was what got resent.
        waitFor("removal resent", () -> user.updatedAt > 0);
        assertEquals("", user.avatarurl);
    }

    /** J6: points from a completed survey and from a rewarded video, none without them. */
    @Test
    public void pointsFromSurveyAndRewardedVideo() {
        // An empty map writes only the defaults.
        writeSchedule(new HashMap<>());
        GameServer.UserRecord user = app.signIn(MSISDN, "ali");
        home();
        // Zero points show as 0 once the profile has loaded.
        waitFor("profile", () -> prefs().getLong("timeStamp", -1) != -1 && text(view.rankText).equals("0"));

        view.pollFishButton.performClick();
        settle();
        TextView none = ShadowDialog.getLatestDialog().findViewById(R.id.tv_description);
        assertEquals("There is no survey right now", text(none));
        PollFish.offerSurvey(new SurveyInfo(100, 5));
        view.pollFishButton.performClick();
        settle();
        // Offering a survey and clicking gives no points; they come only when the survey
        // completes.
        assertEquals(0, user.points);
        assertTrue(PollFish.completeSurvey());
        // A completed survey adds 20 points, from 0 to 20 both on screen and on the server.
        waitFor("survey points", () -> text(view.rankText).equals("20"));
        assertEquals(20, user.points);

        // With no reward set, this click adds nothing, so the points stay at 20.
        view.rewardedAddButton.performClick();
        settle();
        assertEquals(20, user.points);
        // The next ad grants 10 of type points, giving 20 + 10 = 30.
        RewardedVideoAd.setNextReward("points", 10);
        view.rewardedAddButton.performClick();
        waitFor("ad points", () -> text(view.rankText).equals("30"));
        assertEquals(30, user.points);
        assertEquals(30, prefs().getInt("user.points"));
    }

    /** J7: when the server no longer knows the number, the app signs out, clears its stores and shows the Begin screen. */
    @Test
    public void logoutWhenServerRefusesUser() throws Exception {
        unreadNotification();
        app.signIn(MSISDN, "ali");
        // The stored number is replaced by one the server does not know, so the profile lookup is
        // refused.
        prefs().putString("user.number", "923009999999");
        FirebaseAuth.getInstance().signInWithCustomToken("token");
        home();
        // runUntil waits for SecondSplashActivity, the Begin screen that the refusal leads to.
        app.runUntil(SecondSplashActivity.class);
        assertTrue(!prefs().getBoolean("user.logged.in"));
        assertEquals("", prefs().getString("user.number"));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // The push topic for the refused number is no longer subscribed.
        assertTrue(!FirebaseMessaging.getSubscribedTopics().contains("923009999999"));
        // The notification table is cleared off the main thread, so it is polled through store.
        waitFor("notifications cleared", () -> {
            try {
                return store(() -> notifications().getAll().isEmpty());
            } catch (Exception e) {
                // BooleanSupplier cannot throw checked exceptions, so store's failure is rethrown
                // unchecked.
                throw new IllegalStateException(e);
            }
        });
    }
}
