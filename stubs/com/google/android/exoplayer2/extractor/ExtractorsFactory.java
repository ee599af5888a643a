// Stand-in for ExoPlayer's ExtractorsFactory (player library 2.x, not served): the container formats a source can read.
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
