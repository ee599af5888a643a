// Stand-in for android-youtube-player's YouTubePlayerInitListener (pre-10 YouTube player library, not served): told when the player is ready for listeners.
package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;

public interface YouTubePlayerInitListener {
    void onInitSuccess(YouTubePlayer youTubePlayer);
}
