// Stand-in for ExoPlayer's TrackGroupArray (player library 2.x, not served): the track groups a source exposes.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
