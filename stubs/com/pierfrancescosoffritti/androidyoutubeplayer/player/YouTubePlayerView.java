// Stand-in for android-youtube-player's YouTubePlayerView (pre-10 YouTube player library, not served): a plain view whose player takes a video id and reports states to its listeners on the main thread; it plays and draws nothing.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.ui.PlayerUIController;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Draws and plays nothing, unlike the library's WebView player: a player call only posts listener
 * events to the main thread, in order; for example, loadVideo with a valid id gives onVideoId,
 * then BUFFERING, then PLAYING, then default quality and rate 1.
 */
public class YouTubePlayerView extends FrameLayout implements LifecycleObserver {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UIController uiController = new UIController();
    private Player player;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Hands a new player to the listener, then tells the listeners it added that the player is ready. */
    public void initialize(final YouTubePlayerInitListener initListener, boolean handleNetworkEvents) {
        // handleNetworkEvents is ignored, unlike the library, which can start again once the
        // network returns; a later initialize or release drops this player's pending ready call.
        final Player newPlayer = new Player();
        player = newPlayer;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (player != newPlayer) {
                    return;
                }
                initListener.onInitSuccess(newPlayer);
                newPlayer.report(new Event() {
                    @Override
                    public void on(YouTubePlayerListener listener) {
                        listener.onReady();
                    }
                });
            }
        });
    }

    public PlayerUIController getPlayerUIController() {
        return uiController;
    }

    /** Test API: the id of the video the player last loaded or cued, null before one or once released. */
    public String getVideoId() {
        return player == null ? null : player.videoId;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void release() {
        if (player != null) {
            player.listeners.clear();
            player = null;
        }
    }

    private interface Event {
        void on(YouTubePlayerListener listener);
    }

    private class Player implements YouTubePlayer {
        final CopyOnWriteArrayList<YouTubePlayerListener> listeners = new CopyOnWriteArrayList<>();
        private String videoId;

        void report(final Event event) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (YouTubePlayerListener listener : listeners) {
                        event.on(listener);
                    }
                }
            });
        }

        private void reportState(final PlayerConstants.PlayerState state) {
            report(new Event() {
                @Override
                public void on(YouTubePlayerListener listener) {
                    listener.onStateChange(state);
                }
            });
        }

        private boolean setVideo(final String id) {
            if (id == null || id.trim().isEmpty()) {
                videoId = null;
                report(new Event() {
                    @Override
                    public void on(YouTubePlayerListener listener) {
                        listener.onError(PlayerConstants.PlayerError.INVALID_PARAMETER_IN_REQUEST);
                    }
                });
                return false;
            }
            videoId = id;
            report(new Event() {
                @Override
                public void on(YouTubePlayerListener listener) {
                    listener.onVideoId(id);
                }
            });
            return true;
        }

        @Override
        public void loadVideo(String id, float startSeconds) {
            // startSeconds is ignored here and in cueVideo, unlike the library, which starts the
            // video there.
            if (setVideo(id)) {
                reportState(PlayerConstants.PlayerState.BUFFERING);
                play();
            }
        }

        @Override
        public void cueVideo(String id, float startSeconds) {
            if (setVideo(id)) {
                reportState(PlayerConstants.PlayerState.VIDEO_CUED);
            }
        }

        @Override
        public void play() {
            if (videoId == null) {
                return;
            }
            reportState(PlayerConstants.PlayerState.PLAYING);
            report(new Event() {
                @Override
                public void on(YouTubePlayerListener listener) {
                    listener.onPlaybackQualityChange(PlayerConstants.PlaybackQuality.DEFAULT);
                    listener.onPlaybackRateChange(PlayerConstants.PlaybackRate.RATE_1);
                }
            });
        }

        @Override
        public void pause() {
            if (videoId != null) {
                reportState(PlayerConstants.PlayerState.PAUSED);
            }
        }

        @Override
        public boolean addListener(YouTubePlayerListener listener) {
            return listeners.addIfAbsent(listener);
        }
    }

    /**
     * Only stores the flags; no controls exist to show or hide.
     */
    private static class UIController implements PlayerUIController {
        private boolean ui = true;
        private boolean seekBar = true;
        private boolean currentTime = true;
        private boolean fullscreenButton = true;

        @Override
        public void showUI(boolean show) {
            ui = show;
        }

        @Override
        public void showSeekBar(boolean show) {
            seekBar = show;
        }

        @Override
        public void showCurrentTime(boolean show) {
            currentTime = show;
        }

        @Override
        public void showFullscreenButton(boolean show) {
            fullscreenButton = show;
        }
    }
}
