// Stand-in for ExoPlayer's DefaultAllocator (player library 2.x, not served): buffers of a fixed segment size.
package com.google.android.exoplayer2.upstream;

public class DefaultAllocator implements Allocator {
    private final boolean trimOnReset;
    private final int individualAllocationSize;

    /**
     * Both values are only stored; no buffer is ever allocated.
     */
    public DefaultAllocator(boolean trimOnReset, int individualAllocationSize) {
        this.trimOnReset = trimOnReset;
        this.individualAllocationSize = individualAllocationSize;
    }
}
