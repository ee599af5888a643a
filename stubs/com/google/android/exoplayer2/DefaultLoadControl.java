// Stand-in for ExoPlayer's DefaultLoadControl (player library 2.x, not served): buffering limits in milliseconds.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.upstream.DefaultAllocator;

public class DefaultLoadControl implements LoadControl {
    private final DefaultAllocator allocator;
    private final int minBufferMs;
    private final int maxBufferMs;

    /**
     * Only three arguments are kept; the byte target, priority flag and playback thresholds are
     * dropped.
     */
    public DefaultLoadControl(DefaultAllocator allocator, int minBufferMs, int maxBufferMs, int bufferForPlaybackMs,
            int bufferForPlaybackAfterRebufferMs, int targetBufferBytes, boolean prioritizeTimeOverSizeThresholds) {
        this.allocator = allocator;
        this.minBufferMs = minBufferMs;
        this.maxBufferMs = maxBufferMs;
    }
}
