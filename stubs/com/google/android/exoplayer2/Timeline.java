// Stand-in for ExoPlayer's Timeline (player library 2.x, not served): the structure of the prepared media.
package com.google.android.exoplayer2;

public abstract class Timeline {
    public static final Timeline EMPTY = new Timeline() {
    };
}
