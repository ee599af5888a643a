/*
 * Runs end-to-end tests of the leaderboard, friends, lives, points shop and invite screens. Each
 * test reaches the home screen through home(), then taps a view and follows the started activities
 * with AppRun.runUntil. Server records are seeded on app.server before home() so the first fetch
 * returns them. Assertions compare on-screen texts with the server's records and the stored
 * preferences. Since replies arrive on socket threads, every wait pumps the main looper in steps
 * with short real sleeps.
 */
package com.es.triv.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.es.triv.AppRun;
import com.es.triv.R;
import com.es.triv.stub.GameServer;
import com.es.triv.ui.activities.EraserActivity;
import com.es.triv.ui.activities.FriendsActivity;
import com.es.triv.ui.activities.GetLivesActivity;
import com.es.triv.ui.activities.LeaderBoardActivity;
import com.es.triv.ui.activities.ProfileActivity;
import com.es.triv.ui.activities.UserLifeActivity;
import com.es.triv.util.PreferenceStore;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Leaderboard, friends, lives, erasers and invites, each from the app's own start. */
@RunWith(RobolectricTestRunner.class)
public class BoardJobsTest {

    /**
     * Phone numbers that key users on the server and in the sign-in preferences.
     */
    private static final String ME = "+923001234567";
    private static final String BOB = "+923007654321";

    /**
     * A field initializer, so JUnit's new instance for each test gives every test its own server
     * on fresh ports.
     */
    private final AppRun app = new AppRun();

    @After
    public void stop() {
        app.stop();
    }

    /**
     * Signs the user in, starts the app from its launcher and waits for the home screen to have
     * the user's details from the server.
     */
    private ProfileActivity home() {
        // Keeps a user the test has already seeded, with its points, lives and rank, and signs one
        // in only when none exists.
        GameServer.UserRecord me = app.server.user(ME) != null ? app.server.user(ME) : app.signIn(ME, "ali");
        // Cleared again right before launch, so the launched app opens its sockets against this
        // run's server.
        AppRun.dropCachedSockets();
        FirebaseDatabase.getInstance().reset();
        // The show schedule the home screen reads (set by the show's operators).
        FirebaseDatabase.getInstance().getReference("live_session_schedule")
                .child("sessionStarted").setValue(false);
        app.launch();
        ProfileActivity home = app.runUntil(ProfileActivity.class);
        PreferenceStore prefs = new PreferenceStore(home);
        // runUntil returns as soon as the screen exists, which can be before the server's reply is
        // stored, so this waits until all four stored values equal the record. For example, a
        // seeded weeklyrank of 3 must have reached user.rank.
        await(() -> prefs.getInt("user.rank") == me.weeklyrank && prefs.getInt("user.points") == me.points
                && prefs.getInt("user.eraser") == me.eraser && prefs.getInt("user.life") == me.life);
        return home;
    }

    private <T extends Activity> T tap(View view, Class<T> screen) {
        // performClick returns false when the view has no click listener, so tapping a dead view
        // fails here at once instead of timing out in runUntil.
        assertTrue(view.performClick());
        return app.runUntil(screen);
    }

    /** Pumps the main looper while the socket threads answer, until the check holds. */
    private void await(java.util.function.BooleanSupplier check) {
        long end = System.currentTimeMillis() + AppRun.PATIENCE_MILLIS;
        while (!check.getAsBoolean()) {
            // Each pass checks the condition before this assertion, so the state left by the final
            // pump is still looked at before the timeout fails the test.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Uses the same 100 ms looper step and 20 ms real sleep as AppRun.runUntil.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static View page(LeaderBoardActivity board, int position) {
        // The tests use index 0 for the last-game list and 1 for the all-time page. Both fragments
        // must already be attached, or get throws.
        return board.getSupportFragmentManager().getFragments().get(position).getView();
    }

    private static String row(RecyclerView list, int index, int id) {
        // findViewByPosition returns null for a row that is not laid out yet, so callers await
        // that row first.
        return text(list.getLayoutManager().findViewByPosition(index), id);
    }

    private static Dialog latestDialog() {
        // ShadowDialog keeps the most recently shown dialog, which lets the tests tell a new
        // dialog from the one they just answered.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Leaderboard: the last game's winners and the all-time winners (podium, list, the user's own
     * rank row) come from the server and are cached.
     */
    @Test
    public void leaderboardShowsLastGameAndAllTimeWinners() {
        GameServer.UserRecord me = app.signIn(ME, "ali");
        // Rank 3 is what the user's own rank row must show later.
        me.weeklyrank = 3;
        // Total earnings set the all-time order. After the 500 the game adds to each winner, the
        // totals are 1500, 800, the signed-in user's 500, and 300.
        app.server.seedUser(BOB, "bob").totalearnings = 1000;
        app.server.seedUser("+923000000003", "carl").totalearnings = 800;
        app.server.seedUser("+923000000004", "dan").totalearnings = 300;
        // Both winners get 500, in the order given: BOB is row 0 and ME is position 2.
        app.server.endGame(500, BOB, ME);
        ProfileActivity home = home();

        LeaderBoardActivity board = tap(home.findViewById(R.id.btn_leaderboard), LeaderBoardActivity.class);
        RecyclerView winners = page(board, 0).findViewById(R.id.recycler_view);
        // Waiting for row 1 to be laid out means the adapter already holds both winners.
        await(() -> winners.getAdapter() != null && winners.getLayoutManager().findViewByPosition(1) != null);
        assertEquals("bob", row(winners, 0, R.id.winner_name));
        assertEquals("Rs. 500", row(winners, 0, R.id.winner_amount));
        assertEquals("2", row(winners, 1, R.id.winner_position));
        assertEquals("ali", row(winners, 1, R.id.winner_name));

        View allTime = page(board, 1);
        await(() -> text(allTime, R.id.first_winner_name).length() > 0);
        assertEquals("bob", text(allTime, R.id.first_winner_name));
        // The podium formats amounts as Rs with no dot, while list rows use Rs. with one.
        assertEquals("Rs 1500", text(allTime, R.id.first_winner_amount));
        assertEquals("carl", text(allTime, R.id.second_winner_name));
        assertEquals("ali", text(allTime, R.id.third_winner_name));
        RecyclerView rest = allTime.findViewById(R.id.weekylyWinner);
        await(() -> rest.getLayoutManager().findViewByPosition(0) != null);
        // Only the fourth user goes into the list, because the first three are on the podium.
        assertEquals(1, rest.getAdapter().getItemCount());
        assertEquals("4", row(rest, 0, R.id.winner_position));
        assertEquals("dan", row(rest, 0, R.id.winner_name));
        assertEquals("Rs. 300", row(rest, 0, R.id.winner_amount));
        View own = allTime.findViewById(R.id.mainContentWrapper);
        // The own-rank row is shown with rank 3 and the user's total of 500.
        assertEquals(View.VISIBLE, own.getVisibility());
        assertEquals("3", text(own, R.id.winner_position));
        assertEquals("ali", text(own, R.id.winner_name));
        assertEquals("Rs. 500", text(own, R.id.winner_amount));

        PreferenceStore prefs = new PreferenceStore(RuntimeEnvironment.getApplication());
        // After the fetch, last.game.winners and all.game.winners read false and last.game.data
        // holds the two winners.
        assertFalse(prefs.getBoolean("last.game.winners"));
        assertFalse(prefs.getBoolean("all.game.winners"));
        assertEquals(2, prefs.getWinnersData("last.game.data").size());
    }

    /**
     * Empty lists show their empty texts; a single winner fills the podium's first place; a list
     * once shown stays cached until the server's time stamp moves on with the next game.
     */
    @Test
    public void leaderboardEmptyThenCachedUntilNextGame() {
        app.signIn(ME, "ali");
        // A game with no winners, so both pages have nothing to show.
        app.server.endGame(500);
        ProfileActivity home = home();
        LeaderBoardActivity board = tap(home.findViewById(R.id.btn_leaderboard), LeaderBoardActivity.class);
        View empty = page(board, 0).findViewById(R.id.empty_view);
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("No winners in the last game", ((TextView) empty).getText().toString());
        View allTime = page(board, 1);
        await(() -> text(allTime, R.id.noData).equals("No Data Available"));

        // The second game gives the signed-in user 700, making their total 700.
        app.server.endGame(700, ME);
        // Going back and opening the board again builds a new LeaderBoardActivity, which loads its
        // pages again.
        home = tap(board.findViewById(R.id.ic_back), ProfileActivity.class);
        board = tap(home.findViewById(R.id.btn_leaderboard), LeaderBoardActivity.class);
        View allTime2 = page(board, 1);
        await(() -> text(allTime2, R.id.first_winner_name).equals("ali"));
        assertEquals("Rs 700", text(allTime2, R.id.first_winner_amount));
        // With a single winner only the first podium place is filled, and the second name stays
        // empty.
        assertEquals("", text(allTime2, R.id.second_winner_name));

        // Earnings change on the server without a new time stamp: the cached list shows.
        app.server.user(ME).totalearnings = 5000;
        home = tap(board.findViewById(R.id.ic_back), ProfileActivity.class);
        board = tap(home.findViewById(R.id.btn_leaderboard), LeaderBoardActivity.class);
        View allTime3 = page(board, 1);
        await(() -> text(allTime3, R.id.first_winner_name).equals("ali"));
        // The amount is still 700, not the server's 5000, which shows the cached list was used.
        assertEquals("Rs 700", text(allTime3, R.id.first_winner_amount));
        RecyclerView winners = page(board, 0).findViewById(R.id.recycler_view);
        await(() -> winners.getLayoutManager().findViewByPosition(0) != null);
        // The last-game list is cached as well and still shows 700.
        assertEquals("Rs. 700", row(winners, 0, R.id.winner_amount));

        // The next game moves the time stamp on: the lists are fetched again.
        app.server.endGame(100, ME);
        home = tap(board.findViewById(R.id.ic_back), ProfileActivity.class);
        board = tap(home.findViewById(R.id.btn_leaderboard), LeaderBoardActivity.class);
        View allTime4 = page(board, 1);
        // 5000 plus the new game's 100 gives Rs 5100; a cached list would still show Rs 700.
        await(() -> text(allTime4, R.id.first_winner_amount).equals("Rs 5100"));
    }

    /** Friends: its toolbar and bottom bar, on to the lives tab. */
    @Test
    public void friendsScreenWithToolbarAndBottomBar() {
        ProfileActivity home = home();
        FriendsActivity friends = tap(home.findViewById(R.id.btn_friends), FriendsActivity.class);
        assertEquals("Friends", text(friends, R.id.tv_title));
        assertEquals(View.VISIBLE, friends.findViewById(R.id.ic_back).getVisibility());
        // The toolbar's share icon is hidden on this screen.
        assertEquals(View.GONE, friends.findViewById(R.id.ic_share).getVisibility());
        // The bottom bar's lives button leads on to the lives screen.
        tap(friends.findViewById(R.id.btn_lives), UserLifeActivity.class);
    }

    /** Lives: the counts, the daily streak from the server, and on to the invite screen. */
    @Test
    public void livesScreenShowsCountsAndStreak() {
        GameServer.UserRecord me = app.signIn(ME, "ali");
        me.life = 2;
        me.eraser = 1;
        // A streak of 5 days out of 7, so 2 more days remain.
        me.daycounter = 5;
        ProfileActivity home = home();
        UserLifeActivity lives = tap(home.findViewById(R.id.btn_lives), UserLifeActivity.class);
        assertEquals("2", text(lives, R.id.userLifeCount));
        assertEquals("1", text(lives, R.id.eraserCount));
        // Awaited because the streak text comes from the server after the screen opens.
        await(() -> text(lives, R.id.remainingDays).startsWith("Play 2 More Days"));
        assertEquals("Play 7 days in a row to get a life line", text(lives, R.id.totaldaysContinues));
        ProgressBar streak = lives.findViewById(R.id.erserprogress);
        // The bar's maximum is the 7-day streak and its progress the 5 days played.
        assertEquals(7, streak.getMax());
        assertEquals(5, streak.getProgress());

        GetLivesActivity invite = tap(lives.findViewById(R.id.inviteFriedBtn), GetLivesActivity.class);
        // The user's number reaches the invite screen as the userNumber extra.
        assertEquals(ME, invite.getIntent().getStringExtra("userNumber"));
    }

    /**
     * Points buy an eraser (the server's totals are stored); a life costing more than the points
     * left is refused at once; an eraser the server refuses shows the server's message.
     */
    @Test
    public void spendPointsOnEraserThenRefusedLife() {
        GameServer.UserRecord me = app.signIn(ME, "ali");
        me.points = 120;
        // Sets the eraser price to 50 and the life price to 100, as the shop then shows.
        app.server.setCosts(50, 100);
        ProfileActivity home = home();
        // The home screen's rank text opens the points shop.
        EraserActivity shop = tap(home.findViewById(R.id.tv_rank), EraserActivity.class);
        assertEquals("120", text(shop, R.id.tv_user_points));
        assertEquals("50", text(shop, R.id.tv_eraser_points));
        assertEquals("100", text(shop, R.id.tv_life_points));

        shop.findViewById(R.id.getEraerLayout).performClick();
        Dialog confirm = latestDialog();
        assertEquals("Are you sure you want to buy eraser ?", text(confirm.getWindow().getDecorView(), R.id.simpleText));
        confirm.findViewById(R.id.yesBtn).performClick();
        await(() -> latestDialog() != confirm && latestDialog().isShowing());
        assertTrue(text(latestDialog().getWindow().getDecorView(), R.id.simpleText).contains("You Get Eraser"));
        // 120 points minus the 50 the eraser costs leaves 70, on screen, on the server and in
        // preferences.
        assertEquals("70", text(shop, R.id.tv_user_points));
        assertEquals(1, app.server.user(ME).eraser);
        PreferenceStore prefs = new PreferenceStore(RuntimeEnvironment.getApplication());
        assertEquals(1, prefs.getInt("user.eraser"));
        assertEquals(70, prefs.getInt("user.points"));

        // A life costs 100 but only 70 are left, so the refusal dialog shows straight away.
        shop.findViewById(R.id.getLifeLayout).performClick();
        assertEquals("You Don't Have Enough Points To Get Life",
                text(latestDialog().getWindow().getDecorView(), R.id.tv_description));

        // Points are lowered on the server only. The app still holds 70, which covers the 50, so
        // it sends the purchase and the server, holding 10, refuses it.
        app.server.user(ME).points = 10;
        shop.findViewById(R.id.getEraerLayout).performClick();
        Dialog confirmAgain = latestDialog();
        confirmAgain.findViewById(R.id.yesBtn).performClick();
        await(() -> latestDialog() != confirmAgain && latestDialog().isShowing());
        assertEquals("Not enough points", text(latestDialog().getWindow().getDecorView(), R.id.tv_description));
        // The server's life, eraser and point counts are all unchanged after the refusal.
        assertEquals(0, app.server.user(ME).life);
        assertEquals(1, app.server.user(ME).eraser);
        assertEquals(10, app.server.user(ME).points);
    }

    /** Invite: the referral link from the user's number, built as a dynamic link, is shared. */
    @Test
    public void inviteSharesReferralLink() {
        ProfileActivity home = home();
        // The life count on the home screen opens the invite screen directly.
        GetLivesActivity invite = tap(home.findViewById(R.id.tv_user_life), GetLivesActivity.class);
        // The referral text shows the signed-in user's name.
        assertEquals("ali", text(invite, R.id.tv_referral));
        invite.findViewById(R.id.getLivesBtn).performClick();
        Intent[] started = new Intent[1];
        // The share intent appears only after the link has been built, so it is awaited and
        // captured in the array.
        await(() -> (started[0] = shadowOf(invite).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, started[0].getAction());
        Intent send = started[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String message = send.getStringExtra(Intent.EXTRA_TEXT);
        // The short link is the last line of the shared text.
        String shortLink = message.substring(message.lastIndexOf('\n') + 1);
        // Resolving the short link back gives the deep link it carries, which is then compared in
        // full.
        Uri link = FirebaseDynamicLinks.getInstance()
                .getDynamicLink(new Intent().setData(Uri.parse(shortLink))).getResult().getLink();
        assertEquals("https://invite.example/app/?invitedby=alimuqabla1289923001234567", link.toString());
    }
}
