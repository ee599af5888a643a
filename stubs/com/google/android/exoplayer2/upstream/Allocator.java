// Stand-in for ExoPlayer's Allocator (player library 2.x, not served): hands out media buffers.
package com.google.android.exoplayer2.upstream;

public interface Allocator {
}
