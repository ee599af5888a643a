// Stand-in for ExoPlayer's TrackSelectionArray (player library 2.x, not served): the selected tracks, one per renderer.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
