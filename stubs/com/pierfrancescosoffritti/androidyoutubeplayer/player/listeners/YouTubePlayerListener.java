// Stand-in for android-youtube-player's YouTubePlayerListener (pre-10 YouTube player library, not served): the player events.
package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;

public interface YouTubePlayerListener {
    void onReady();

    void onStateChange(PlayerConstants.PlayerState state);

    void onPlaybackQualityChange(PlayerConstants.PlaybackQuality playbackQuality);

    void onPlaybackRateChange(PlayerConstants.PlaybackRate playbackRate);

    void onError(PlayerConstants.PlayerError error);

    void onApiChange();

    void onCurrentSecond(float second);

    void onVideoDuration(float duration);

    void onVideoLoadedFraction(float loadedFraction);

    void onVideoId(String videoId);
}
