/*
 * Tests the live game screen, reached from home's game-time tap. join() clears cached sockets and
 * the Firebase database, writes a full live schedule whose defaults are overridden by each test's
 * flags, signs in with a server balance, launches, waits for that balance, opens the game and
 * pumps 500 ms. The tests then change single schedule children and pump the main looper so the
 * screen's listeners react, reading view visibility, the ExoPlayer's prepared source and the
 * YouTube views' video ids. The helpers read from the game field, so join must run first in every
 * test.
 */
package com.es.triv.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.es.triv.AppRun;
import com.es.triv.R;
import com.es.triv.ui.activities.MainActivity;
import com.es.triv.ui.activities.ProfileActivity;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The live game's chat, stream, YouTube mode, custom ad and AdMob banner, from the home screen's join. */
@RunWith(RobolectricTestRunner.class)
public class LiveStreamTest {

    /**
     * These three URLs are read by the quality popup's low, medium and audio choices, and the
     * asserted source strings embed them.
     */
    private static final String LOW = "rtmp://stream.test/live/low";
    private static final String MEDIUM = "rtmp://stream.test/live/medium";
    private static final String AUDIO = "rtmp://stream.test/live/audio";

    private final AppRun app = new AppRun();
    /**
     * join sets this, and shown, streamSource and pickQuality read it.
     */
    private MainActivity game;

    @After
    public void stop() {
        app.stop();
    }

    private static DatabaseReference schedule() {
        return FirebaseDatabase.getInstance().getReference("live_session_schedule");
    }

    /** A live session in the Firebase stand-in, a signed-in user with this balance, joined from home. */
    private MainActivity join(double balance, Map<String, Object> flags) {
        AppRun.dropCachedSockets();
        // Reset after the sockets are dropped and before the schedule is written, so no earlier
        // test's values remain.
        FirebaseDatabase.getInstance().reset();
        Map<String, Object> s = new HashMap<>();
        s.put("sessionStarted", true);
        s.put("gameStarted", false);
        s.put("gameType", 1);
        s.put("prize", 1000);
        s.put("startTime", "09:00 PM");
        s.put("session_url", LOW);
        s.put("session_medium_url", MEDIUM);
        s.put("session_audio", AUDIO);
        s.put("showMysteryBox", false);
        s.put("mysteryBoxPrizeAmount", 0);
        // The chat shows only for a balance at or above this; the chat test joins with 50 and then
        // raises the limit to 100 to hide it.
        s.put("chatBalanceLimit", 20);
        s.put("isChatEnabled", true);
        s.put("isProfanityCheck", true);
        // Listed slang is masked inside messages, keeping the first and last letters, so damn
        // comes back as d***n.
        s.put("slangs", "damn,crap");
        s.put("showAdMobBanner", false);
        s.put("showAdTilQuestion1", false);
        s.put("isShowCustomAd", false);
        s.put("isYoutubeStreaming", false);
        // The flags are applied last, so any key they share with the defaults replaces the
        // default.
        s.putAll(flags);
        schedule().setValue(s);
        // The language-button switch lives at the database root, outside the schedule, under this
        // exact key.
        FirebaseDatabase.getInstance().getReference("showLangaugeButton").setValue(false);
        // The balance is set on the server record before launch, so the home screen shows it.
        app.signIn("923001234567", "player1").balance = balance;
        app.launch();
        ProfileActivity home = app.runUntil(ProfileActivity.class);
        // The balance the chat limit is checked against comes from the server, shown before the join.
        waitFor("balance", () -> ((TextView) home.findViewById(R.id.tv_balance)).getText().toString().equals("Rs." + Math.round(balance)));
        home.findViewById(R.id.game_time_layout).performClick();
        game = app.runUntil(MainActivity.class);
        // Half a second of looper time lets the game screen apply the schedule and set up its
        // players before the asserts.
        pump(500);
        return game;
    }

    private static void pump(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + AppRun.PATIENCE_MILLIS;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no " + what);
            pump(100);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private int shown(int id) {
        return game.findViewById(id).getVisibility();
    }

    private static void swipe(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        // A horizontal swipe at y = 40: down at fromX, a move halfway at 20 ms, up at toX at 40
        // ms; 400 to 50 opens the chat, and 50 to 400 closes it.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 40, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 40, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 40, 0));
    }

    private String streamSource() {
        SimpleExoPlayer player = (SimpleExoPlayer) ((PlayerView) game.findViewById(R.id.exoPlayerView)).getPlayer();
        // Gives null when there is no player or nothing is prepared; otherwise gives the source's
        // text, such as ExtractorMediaSource(url).
        return player == null || player.getPreparedSource() == null ? null : player.getPreparedSource().toString();
    }

    private void pickQuality(int button) {
        game.findViewById(R.id.videoQualityMenu).performClick();
        PopupWindow popup = shadowOf(game.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(button).performClick();
        // Picking an option must also dismiss the popup.
        assertTrue(!popup.isShowing());
        pump(200);
    }

    /** Swiping opens the chat; a message goes out on the chat socket with slang masked and comes back into the list. */
    @Test
    public void chatSendsFilteredMessageAndReceivesIt() {
        join(50, new HashMap<>());
        assertEquals(View.VISIBLE, shown(R.id.chat_container));
        assertEquals(View.GONE, shown(R.id.rc));

        swipe(game.findViewById(R.id.chat_wrapper_main), 400, 50);
        assertEquals(View.VISIBLE, shown(R.id.rc));
        assertEquals(View.VISIBLE, shown(R.id.et_chat));
        assertEquals(View.GONE, shown(R.id.chat_wrapper_main));

        ((EditText) game.findViewById(R.id.et_chat)).setText("what a damn game");
        game.findViewById(R.id.iv_send).performClick();
        RecyclerView list = game.findViewById(R.id.rc);
        // Two waits: the adapter first gets the echoed message from the chat socket, and the row
        // is laid out only on a later pass.
        waitFor("message back", () -> list.getAdapter().getItemCount() == 1);
        waitFor("message row", () -> list.getChildCount() == 1);
        assertEquals("what a d***n game", ((TextView) list.getChildAt(0).findViewById(R.id.tv_message)).getText().toString());
        assertEquals("player1:", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // The input is cleared once the message is sent.
        assertEquals("", ((EditText) game.findViewById(R.id.et_chat)).getText().toString());

        swipe(list, 50, 400);
        // After closing, the list is INVISIBLE rather than GONE, unlike its state before the first
        // swipe.
        assertEquals(View.INVISIBLE, shown(R.id.rc));
        assertEquals(View.GONE, shown(R.id.et_chat));
        assertEquals(View.VISIBLE, shown(R.id.chat_wrapper_main));

        // A limit above the user's balance takes the chat away.
        schedule().child("chatBalanceLimit").setValue(100);
        pump(200);
        assertEquals(View.GONE, shown(R.id.chat_container));
    }

    /** The wirecast stream plays the session URL; the quality popup switches the source or drops the video. */
    @Test
    public void streamQualityPopupSwitchesSource() {
        join(0, new HashMap<>());
        assertEquals("ExtractorMediaSource(" + LOW + ")", streamSource());
        assertEquals(View.VISIBLE, shown(R.id.exoPlayerView));

        pickQuality(R.id.medium);
        assertEquals("ExtractorMediaSource(" + MEDIUM + ")", streamSource());
        pickQuality(R.id.audio);
        assertEquals("ExtractorMediaSource(" + AUDIO + ")", streamSource());
        // The tx choice drops the video: no source is prepared and the player view is GONE, until
        // low restores both.
        pickQuality(R.id.tx);
        assertNull(streamSource());
        assertEquals(View.GONE, shown(R.id.exoPlayerView));
        pickQuality(R.id.low);
        assertEquals("ExtractorMediaSource(" + LOW + ")", streamSource());
        assertEquals(View.VISIBLE, shown(R.id.exoPlayerView));
    }

    /** YouTube mode plays the stream id in the YouTube player; the custom ad plays and stops by its flag. */
    @Test
    public void youtubeStreamAndCustomAd() {
        Map<String, Object> flags = new HashMap<>();
        flags.put("isYoutubeStreaming", true);
        flags.put("youtubeStreamingId", "liveVideo1");
        flags.put("isShowCustomAd", true);
        flags.put("customAdUrl", "adVideo1");
        join(0, flags);
        YouTubePlayerView stream = game.findViewById(R.id.stream_player_view);
        YouTubePlayerView ad = game.findViewById(R.id.youtube_player_view);
        assertEquals("liveVideo1", stream.getVideoId());
        assertEquals(View.VISIBLE, stream.getVisibility());
        assertEquals(View.GONE, shown(R.id.exoPlayerView));
        assertEquals("adVideo1", ad.getVideoId());
        assertEquals(View.VISIBLE, ad.getVisibility());
        // After 3.5 seconds of looper time, the ad's buffering overlay must be hidden.
        pump(3500);
        assertEquals(View.GONE, shown(R.id.adBufferingView));

        schedule().child("isShowCustomAd").setValue(false);
        pump(200);
        assertEquals(View.GONE, ad.getVisibility());

        // Leaving YouTube mode hides the YouTube stream and falls back to the ExoPlayer on the low
        // session URL.
        schedule().child("isYoutubeStreaming").setValue(false);
        pump(200);
        assertEquals(View.GONE, stream.getVisibility());
        assertEquals("ExtractorMediaSource(" + LOW + ")", streamSource());
    }

    /** The banner follows showAdMobBanner, shows till question 1 or from the game's start, never with the flag off. */
    @Test
    public void adMobBannerFollowsFlags() {
        Map<String, Object> flags = new HashMap<>();
        flags.put("showAdMobBanner", true);
        flags.put("showAdTilQuestion1", true);
        join(0, flags);
        assertEquals(View.VISIBLE, shown(R.id.adView));
        // With showAdTilQuestion1 on, the game's start hides the banner.
        schedule().child("gameStarted").setValue(true);
        pump(200);
        assertEquals(View.GONE, shown(R.id.adView));

        schedule().child("showAdTilQuestion1").setValue(false);
        // gameStarted goes off and back on, so the screen sees a new start under the changed flag;
        // with showAdTilQuestion1 off, the banner shows from the start.
        schedule().child("gameStarted").setValue(false);
        schedule().child("gameStarted").setValue(true);
        pump(200);
        assertEquals(View.VISIBLE, shown(R.id.adView));

        schedule().child("showAdMobBanner").setValue(false);
        pump(200);
        assertEquals(View.GONE, shown(R.id.adView));
        // Even a new start keeps the banner hidden once showAdMobBanner is off.
        schedule().child("gameStarted").setValue(false);
        schedule().child("gameStarted").setValue(true);
        pump(200);
        assertEquals(View.GONE, shown(R.id.adView));
    }
}
