// Stand-in for ExoPlayer's TrackSelector (player library 2.x, not served): selects the tracks a player renders.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
