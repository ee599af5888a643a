// Stand-in for ExoPlayer's SimpleExoPlayer (player library 2.x, not served): renders nothing; preparing a source reports buffering, then ready, to the listeners on the main thread.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements ExoPlayer {
    /**
     * Listeners always hear events on the main looper here, while ExoPlayer uses the looper of the
     * thread that made the player.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private MediaSource mediaSource;
    private boolean released;

    SimpleExoPlayer() {
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            reportState(playbackState);
        }
    }

    @Override
    public void prepare(final MediaSource source) {
        mediaSource = source;
        playbackState = STATE_BUFFERING;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (released || mediaSource != source) {
                    return;
                }
                for (EventListener listener : listeners) {
                    listener.onTimelineChanged(Timeline.EMPTY, null, TIMELINE_CHANGE_REASON_PREPARED);
                    listener.onLoadingChanged(true);
                }
                reportState(STATE_BUFFERING);
                for (EventListener listener : listeners) {
                    listener.onLoadingChanged(false);
                }
                reportState(STATE_READY);
            }
        });
    }

    /** Test API: the source the player was last prepared with, null once stopped or released. */
    public MediaSource getPreparedSource() {
        return mediaSource;
    }

    @Override
    public void stop() {
        mediaSource = null;
        reportState(STATE_IDLE);
    }

    @Override
    public void release() {
        released = true;
        mediaSource = null;
        playbackState = STATE_IDLE;
        listeners.clear();
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void reportState(final int state) {
        playbackState = state;
        final boolean play = playWhenReady;
        Runnable report = new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : listeners) {
                    listener.onPlayerStateChanged(play, state);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            report.run();
        } else {
            mainHandler.post(report);
        }
    }
}
