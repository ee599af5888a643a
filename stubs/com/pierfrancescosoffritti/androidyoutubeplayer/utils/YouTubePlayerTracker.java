// Stand-in for android-youtube-player's YouTubePlayerTracker (pre-10 YouTube player library, not served): a listener that remembers the player's state, video and time.
package com.pierfrancescosoffritti.androidyoutubeplayer.utils;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;

public class YouTubePlayerTracker extends AbstractYouTubePlayerListener {
    private PlayerConstants.PlayerState state = PlayerConstants.PlayerState.UNKNOWN;
    /**
     * Stays 0 with this package's player, which never reports seconds or duration.
     */
    private float currentSecond;
    private float videoDuration;
    private String videoId;

    @Override
    public void onStateChange(PlayerConstants.PlayerState state) {
        this.state = state;
    }

    @Override
    public void onCurrentSecond(float second) {
        currentSecond = second;
    }

    @Override
    public void onVideoDuration(float duration) {
        videoDuration = duration;
    }

    @Override
    public void onVideoId(String videoId) {
        this.videoId = videoId;
    }

    public PlayerConstants.PlayerState getState() {
        return state;
    }

    public float getCurrentSecond() {
        return currentSecond;
    }

    public float getVideoDuration() {
        return videoDuration;
    }

    public String getVideoId() {
        return videoId;
    }
}
