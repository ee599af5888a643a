// Stand-in for ExoPlayer's TrackSelection (player library 2.x, not served): a choice of tracks, made by a Factory.
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {
    interface Factory {
    }
}
