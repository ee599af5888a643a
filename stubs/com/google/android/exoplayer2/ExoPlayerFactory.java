// Stand-in for ExoPlayer's ExoPlayerFactory (player library 2.x, not served): makes the SimpleExoPlayer stand-in.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {
    /**
     * All three arguments are ignored, where ExoPlayer builds the player's renderers from them.
     */
    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector, LoadControl loadControl) {
        return new SimpleExoPlayer();
    }
}
