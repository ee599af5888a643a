// Stand-in for ExoPlayer's PlaybackParameters (player library 2.x, not served): playback speed and pitch.
package com.google.android.exoplayer2;

/**
 * Holds no speed or pitch, unlike ExoPlayer's class.
 */
public final class PlaybackParameters {
}
