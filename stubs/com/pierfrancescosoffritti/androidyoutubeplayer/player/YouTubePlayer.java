// Stand-in for android-youtube-player's YouTubePlayer (pre-10 YouTube player library, not served): loads or cues a video by id, plays and pauses; renders nothing.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener;

/**
 * Lacks library methods such as seekTo and setVolume.
 */
public interface YouTubePlayer {
    void loadVideo(String videoId, float startSeconds);

    void cueVideo(String videoId, float startSeconds);

    void play();

    void pause();

    boolean addListener(YouTubePlayerListener listener);
}
