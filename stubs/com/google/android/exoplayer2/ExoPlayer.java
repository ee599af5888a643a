// Stand-in for ExoPlayer's ExoPlayer (player library 2.x, not served): a Player that prepares a MediaSource.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

public interface ExoPlayer extends Player {
    void prepare(MediaSource mediaSource);
}
