// Stand-in for ExoPlayer's DefaultExtractorsFactory (player library 2.x, not served): all container formats.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory implements ExtractorsFactory {
}
