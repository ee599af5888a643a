// Stand-in for android-youtube-player's PlayerConstants (pre-10 YouTube player library, not served): player states, errors, qualities and rates.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

/**
 * Holds fewer values than the library's enums.
 */
public class PlayerConstants {
    public enum PlayerState {
        UNKNOWN, UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, VIDEO_CUED
    }

    public enum PlaybackQuality {
        UNKNOWN, DEFAULT
    }

    public enum PlayerError {
        UNKNOWN, INVALID_PARAMETER_IN_REQUEST
    }

    public enum PlaybackRate {
        UNKNOWN, RATE_1
    }
}
