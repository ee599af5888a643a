/*
 * Plays the live quiz from the home screen's join while the test writes the host's side into the
 * Firebase database: the schedule flags, inactive questions, their held-back answers, the active
 * switch and the reveal. The helpers share the AppRun, the server's record of the player and the
 * joined MainActivity. join() must run first, because the other helpers act on game. Time moves
 * through pump(), which advances the main looper in 100 ms steps with short real sleeps, while
 * waitFor() polls against a real-time deadline. Results are read from the screen, from database
 * nodes through value(), and from the server's user record.
 */
package com.es.triv.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.es.triv.AppRun;
import com.es.triv.R;
import com.es.triv.stub.GameServer;
import com.es.triv.ui.activities.MainActivity;
import com.es.triv.ui.activities.PhoneNumberVerification;
import com.es.triv.ui.activities.ProfileActivity;
import com.es.triv.util.PreferenceStore;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The live game from the home screen's join, with the test as the quiz host: it writes the
 * schedule, question and answer nodes, and ends the game on the game-server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveGameTest {

    /**
     * The player's number. The game writes this player's answer under answers/<id>/user_answer/
     * with a plus sign before the number, which is how value() reads it back.
     */
    private static final String MSISDN = "923001234567";
    private AppRun app;
    /**
     * The server's record for the signed-in player. Tests set its life and eraser fields before
     * joining and read them back after the game spends them.
     */
    private GameServer.UserRecord user;
    private MainActivity game;

    @Before
    public void start() {
        // Signing out and resetting come first, so neither a signed-in user nor database nodes
        // left by an earlier test reach this one.
        FirebaseAuth.getInstance().signOut();
        FirebaseDatabase.getInstance().reset();
        app = new AppRun();
        user = app.signIn(MSISDN, "player1");
    }

    @After
    public void stop() {
        app.stop();
    }

    private static DatabaseReference db(String path) {
        return FirebaseDatabase.getInstance().getReference(path);
    }

    /** Every flag the game screen reads, as the host sets them before a show. */
    private void join(boolean gameStarted, int gameType) {
        // The whole schedule node is written in one setValue, so every flag is replaced. Tests
        // that need a flag changed later write that single child instead.
        Map<String, Object> s = new HashMap<>();
        s.put("sessionStarted", true);
        s.put("gameStarted", gameStarted);
        s.put("gameType", gameType);
        s.put("prize", 1000);
        s.put("startTime", "09:00 PM");
        s.put("session_url", "rtmp://stream.test/live/low");
        s.put("showMysteryBox", false);
        s.put("mysteryBoxPrizeAmount", 2);
        s.put("showAdMobBanner", false);
        s.put("showAdTilQuestion1", false);
        s.put("isChatEnabled", false);
        s.put("chatBalanceLimit", 0);
        s.put("isShowCustomAd", false);
        s.put("isYoutubeStreaming", false);
        db("live_session_schedule").setValue(s);
        db("showLangaugeButton").setValue(true);
        // The join goes through the home screen. The profile load is awaited through the user.life
        // preference, which reads negative until the details are stored, and only then is the game
        // time card clicked.
        app.launch();
        ProfileActivity home = app.runUntil(ProfileActivity.class);
        PreferenceStore prefs = new PreferenceStore(RuntimeEnvironment.getApplication());
        waitFor("user details", () -> prefs.getIntOrNegative("user.life") >= 0);
        home.findViewById(R.id.game_time_layout).performClick();
        game = app.runUntil(MainActivity.class);
        pump(500);
    }

    /** The host's questions: all written inactive, each with its answer kept back. */
    private void host(String questions, String answers, String... correct) {
        // One question node and one answer node are written per entry of correct, keyed 0, 1, 2
        // and so on. correct[id] is the option key the reveal treats as right, such as option_a.
        for (int id = 0; id < correct.length; id++) {
            Map<String, Object> q = new HashMap<>();
            q.put("active", "0");
            q.put("question", "Question " + id);
            q.put("question_ur", "سوال " + id);
            q.put("option_a", "Islamabad");
            q.put("option_a_ur", "اسلام آباد");
            q.put("option_b", "Lahore");
            q.put("option_b_ur", "لاہور");
            q.put("option_c", "Karachi");
            q.put("option_c_ur", "کراچی");
            db(questions).child("" + id).setValue(q);
            Map<String, Object> a = new HashMap<>();
            a.put("answer", correct[id]);
            // show_answer stays false until answer() or a test sets it, so the right option is not
            // revealed early.
            a.put("show_answer", false);
            db(answers).child("" + id).setValue(a);
        }
        pump(300);
    }

    /** The host puts question id live (the one before goes off first). */
    private void ask(String questions, int id) {
        // Id 0 has no question before it. For later ids the old question is switched off before
        // the new one goes on, so at most one is active after each write.
        if (id > 0) db(questions).child((id - 1) + "/active").setValue("0");
        db(questions).child(id + "/active").setValue("1");
        pump(500);
    }

    /** Picks an option, lets the 13 s run out, waits for the write, then the host reveals. */
    private void answer(int option, int id) {
        game.findViewById(option).performClick();
        // 135 steps of 100 ms move the looper's clock past the 13 s countdown with 500 ms to
        // spare. Only after that is the server's copy of the answer awaited.
        pump(13500);
        waitFor("answer written", () -> value("answers/" + id + "/user_answer/+" + MSISDN) != null);
        // The reveal is written only once the answer is on the server, so the grading seen
        // afterwards covers this player's choice.
        db("answers/" + id + "/show_answer").setValue(true);
        pump(500);
    }

    private Object value(String path) {
        // A one-element array lets the anonymous listener hand back the value. It stays null when
        // the node is absent, the read is cancelled, or the callback has not run by the idle
        // below.
        Object[] out = {null};
        db(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                out[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // The listener's callback is delivered on the main looper, so it runs only when the looper
        // is idled here.
        shadowOf(Looper.getMainLooper()).idle();
        return out[0];
    }

    private void pump(long ms) {
        // The clock moves in 100 ms steps, rounding up: pump(150) runs two steps, 200 ms in all.
        // The real 10 ms sleep in each step gives the database and socket threads time to post
        // their results.
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void waitFor(String what, BooleanSupplier done) {
        // The deadline is wall-clock time, not looper time, so a wait ends after
        // AppRun.PATIENCE_MILLIS however far each pump moves the looper. Each poll still advances
        // the looper by 100 ms, so the app's timers keep firing.
        long end = System.currentTimeMillis() + AppRun.PATIENCE_MILLIS;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail(what + " not reached: " + AppRun.describe(app.current()));
            pump(100);
        }
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        // isShown is false if this view or any ancestor is not visible, so a view inside a hidden
        // panel counts as not shown even when it is VISIBLE itself.
        return game.findViewById(id).isShown();
    }

    /** J1-J3: a late joiner of a last-man-standing game gets the late panel and a locked question. */
    @Test
    public void lateJoinWatchesLockedQuestions() {
        // gameStarted true makes this player a late joiner. gameType 1 goes with the
        // lastManStandingQuestions and lastManStandingAnswers nodes used below.
        join(true, 1);
        assertTrue(shown(R.id.late_dialog_ok));
        host("lastManStandingQuestions", "lastManStandingAnswers", "option_a", "option_b");
        ask("lastManStandingQuestions", 0);
        // Question id 0 is shown as number 1.
        assertEquals("Question No 1", text(R.id.question_number));
        assertTrue(shown(R.id.shouldNotPlayLayout));
        // The locked question keeps its options disabled, so a late joiner cannot answer.
        assertFalse(game.findViewById(R.id.radio_option_a).isEnabled());
        game.findViewById(R.id.late_dialog_ok).performClick();
        assertFalse(shown(R.id.late_dialog_ok));
    }

    /** J4, J21: the question counts down from 13 in Urdu; the switch shows it in English. */
    @Test
    public void questionCountsDownInChosenLanguage() {
        join(false, 0);
        host("Question", "answers", "option_a", "option_b");
        ask("Question", 0);
        assertEquals("سوال 0", text(R.id.tv_question));
        assertEquals("اسلام آباد", text(R.id.radio_option_a));
        pump(3000);
        int left = Integer.parseInt(text(R.id.tv_timer));
        // About 3 s after the countdown began from 13, 10 seconds should be left. One second
        // either way allows for where the ticks fall.
        assertTrue("seconds left " + left, left >= 9 && left <= 11);
        game.findViewById(R.id.english).performClick();
        assertEquals("Question 0", text(R.id.tv_question));
        assertEquals("Islamabad", text(R.id.radio_option_a));
        assertTrue(game.findViewById(R.id.radio_option_a).isEnabled());
        // 500 + 3000 + 10500 ms after the question went live, 14 s have passed, beyond the 13 s
        // countdown, so the question is gone.
        pump(10500);
        assertFalse(shown(R.id.tv_question));
    }

    /**
     * J5, J6: the chosen option is graded and written; the reveal shows everyone's answers, also
     * when the host reveals before the answer is written.
     */
    @Test
    public void answerIsWrittenAndRevealedWithStatistics() {
        join(false, 0);
        host("Question", "answers", "option_a", "option_b");
        // Another player's answer is seeded first, so after the reveal the statistics count one
        // answer each for options a and b and none for c.
        db("answers/0/user_answer/+923009999999").setValue("option_b");
        ask("Question", 0);
        answer(R.id.radio_option_a, 0);
        assertEquals("option_a", value("answers/0/user_answer/+" + MSISDN));
        assertTrue(shown(R.id.tv_answer_count_a));
        assertEquals("1", text(R.id.tv_answer_count_a));
        assertEquals("1", text(R.id.tv_answer_count_b));
        assertEquals("0", text(R.id.tv_answer_count_c));
        // option_a was the correct answer for question 0, so the right mark shows and the wrong
        // one does not.
        assertTrue(shown(R.id.right_answer));
        assertFalse(shown(R.id.wrong_answer));

        ask("Question", 1);
        // A new live question clears the previous reveal's counts.
        assertFalse(shown(R.id.tv_answer_count_a));
        game.findViewById(R.id.radio_option_b).performClick();
        pump(5000);
        // This reveal comes 5 s into the 13 s countdown, before the player's answer is written,
        // which is the early-reveal case.
        db("answers/1/show_answer").setValue(true);
        // 9 s more brings the elapsed time to 14 s, past the countdown.
        pump(9000);
        waitFor("statistics", () -> shown(R.id.tv_answer_count_b));
        // Only this player answered question 1, so option b's count is 1.
        assertEquals("1", text(R.id.tv_answer_count_b));
        assertEquals("option_b", value("answers/1/user_answer/+" + MSISDN));
    }

    /**
     * J7-J9: an eraser strikes a wrong option; a wrong answer spends the one life; the next
     * eliminates, and a mystery box opened after that gives lives but no way back into the game.
     */
    @Test
    public void eraserLifeThenElimination() {
        // With one life and one eraser, the first wrong answer costs the life and the second
        // eliminates.
        user.life = 1;
        user.eraser = 1;
        join(false, 0);
        // option_a is correct for all four questions, so options b and c are always wrong here.
        host("Question", "answers", "option_a", "option_a", "option_a", "option_a");
        ask("Question", 0);
        game.findViewById(R.id.useEraserWrapper).performClick();
        waitFor("eraser spent", () -> "0".equals(text(R.id.user_Eraser)));
        assertEquals(0, user.eraser);
        // The eraser struck option b, one of the wrong options.
        assertFalse(shown(R.id.radio_option_b));
        answer(R.id.radio_option_c, 0);
        waitFor("life spent", () -> "0".equals(text(R.id.user_life)));
        assertEquals(0, user.life);
        assertEquals("INCORRECT", text(R.id.eliminate_text));
        // The wrong answer cost the life rather than the game, so the exit button stays hidden.
        assertFalse(shown(R.id.exit_game));
        ask("Question", 1);
        answer(R.id.radio_option_b, 1);
        pump(2000);
        assertTrue(shown(R.id.exit_game));
        assertEquals("Eliminated", text(R.id.eliminate_text));
        game.findViewById(R.id.continue_watching).performClick();
        db("live_session_schedule/showMysteryBox").setValue(true);
        pump(300);
        game.findViewById(R.id.bonus_gift).performClick();
        pump(5000);
        // 0 lives plus the schedule's mysteryBoxPrizeAmount of 2 gives 2.
        waitFor("lives added", () -> "2".equals(text(R.id.user_life)));
        ask("Question", 2);
        // The lives came after elimination, so the player still gets the locked-question layout.
        assertTrue(shown(R.id.shouldNotPlayLayout));
    }

    /** J12: the host shows the mystery box; opening it adds the prize lives on the server. */
    @Test
    public void mysteryBoxAddsLives() {
        user.life = 1;
        join(false, 0);
        // join wrote showMysteryBox as false, so the box starts hidden.
        assertFalse(shown(R.id.bonus_gift));
        db("live_session_schedule/showMysteryBox").setValue(true);
        pump(300);
        assertTrue(shown(R.id.bonus_gift));
        game.findViewById(R.id.bonus_gift).performClick();
        pump(5000);
        // 1 life plus the schedule's prize of 2 gives 3, both on screen and in the server's
        // record.
        waitFor("lives added", () -> "3".equals(text(R.id.user_life)));
        assertEquals(3, user.life);
        // A later change of the prize gives nothing more for the box already opened.
        db("live_session_schedule/mysteryBoxPrizeAmount").setValue(5);
        pump(2000);
        assertEquals(3, user.life);
    }

    /** J13: the viewer count follows the server's count of connected players. */
    @Test
    public void viewerCountIsPolled() throws Exception {
        join(false, 0);
        // A second socket.io client on the same game URL makes the server count two connected
        // players.
        io.socket.client.Socket other = io.socket.client.IO.socket(app.server.gameUrl()).connect();
        try {
            waitFor("second viewer", () -> app.server.liveUserCount() == 2);
            // 10 s of looper time lets the app's viewer poll run before the count on screen is
            // checked.
            pump(10000);
            waitFor("count shown", () -> "2".equals(text(R.id.tv_active_viewers)));
        } finally {
            // The extra connection is closed even if a wait fails, so it does not stay counted on
            // the server.
            other.close();
        }
    }

    /** J14: no winners shows the empty card; then the user's own win; then another player's list. */
    @Test
    public void winnersAfterTheGame() {
        // A second known user lets the last round have a winner other than the player.
        app.server.seedUser("923005550000", "cheetah");
        join(false, 0);
        // Each endGame call ends a round on the server: first prize 500 with no winner numbers,
        // then 500 with the player's number, then 300 with the other user's.
        app.server.endGame(500);
        waitFor("no winners card", () -> shown(R.id.close_game));
        game.findViewById(R.id.close_game).performClick();
        assertFalse(shown(R.id.close_game));
        app.server.endGame(500, MSISDN);
        waitFor("winner popup", () -> shown(R.id.winner_layout));
        assertEquals("WINNER", text(R.id.winner_name_view));
        assertTrue(text(R.id.price_text).endsWith("500"));
        game.findViewById(R.id.close_single_winner).performClick();
        app.server.endGame(300, "923005550000");
        waitFor("winners list", () -> shown(R.id.winners_rv));
        // The other user's name is looked for in the whole screen's description, since it appears
        // inside the winners list.
        assertTrue(AppRun.describe(game).contains("cheetah"));
    }

    /** J10: back in a started game asks first; No stays, Yes leaves. */
    @Test
    public void backAsksBeforeLeavingStartedGame() {
        FirebaseAuth.getInstance().signInWithCustomToken("token");
        join(false, 0);
        host("Question", "answers", "option_a");
        // gameStarted is turned on after the join, so the player is not a late joiner, yet the
        // game counts as started.
        db("live_session_schedule/gameStarted").setValue(true);
        ask("Question", 0);
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        pump(300);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button is No: the dialog closes and the activity keeps running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        pump(300);
        assertFalse(game.isFinishing());
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        pump(300);
        // The second back press raises a new dialog, so the latest dialog is fetched again rather
        // than reusing the dismissed one.
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pump(300);
        assertTrue(game.isFinishing());
    }

    /** J11: the options-menu logout signs out and goes to the sign-in screen. */
    @Test
    public void menuLogoutGoesToSignIn() {
        FirebaseAuth.getInstance().signInWithCustomToken("token");
        join(false, 0);
        // The menu item is clicked through the activity's shadow, without opening the options menu
        // on screen.
        shadowOf(game).clickMenuItem(R.id.menu_log_out);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(game.isFinishing());
        assertEquals(PhoneNumberVerification.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * J23, J22, on a device with no mobile radio: the stream stalling offline tells the user;
     * back online restarts the stream; the host ending the session closes the game.
     */
    @Test
    public void reconnectRestartsStreamAndSessionEndCloses() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removing the mobile network info models a device with no mobile radio.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        join(false, 0);
        PlayerView view = game.findViewById(R.id.exoPlayerView);
        Object player = view.getPlayer();
        assertNotNull(player);
        // The active network is kept so that it can be restored for the reconnect.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // The broadcast is what tells the app that connectivity changed; changing the network info
        // sends none by itself.
        game.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        pump(300);
        // Losing the network alone leaves the same player in place.
        assertSame(player, view.getPlayer());
        SimpleExoPlayer stalled = (SimpleExoPlayer) player;
        // Preparing the same player again while offline stalls the stream, after which the
        // no-internet dialog is expected.
        stalled.prepare(stalled.getPreparedSource());
        pump(300);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("You have no internet connection.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_dia)).getText().toString());
        shadowOf(cm).setActiveNetworkInfo(online);
        game.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        pump(300);
        assertNotNull(view.getPlayer());
        // Back online, the view holds a new player instance, so the stream was restarted rather
        // than resumed.
        assertNotSame(player, view.getPlayer());
        // The host ending the session by setting sessionStarted false finishes the game activity.
        db("live_session_schedule/sessionStarted").setValue(false);
        pump(300);
        assertTrue(game.isFinishing());
    }
}
