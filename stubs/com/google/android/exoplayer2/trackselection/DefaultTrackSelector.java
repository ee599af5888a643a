// Stand-in for ExoPlayer's DefaultTrackSelector (player library 2.x, not served): selects tracks through a TrackSelection.Factory.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends TrackSelector {
    private final TrackSelection.Factory adaptiveTrackSelectionFactory;

    /**
     * The factory is only stored; no tracks are selected.
     */
    public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
        this.adaptiveTrackSelectionFactory = adaptiveTrackSelectionFactory;
    }
}
