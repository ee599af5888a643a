// Stand-in for ExoPlayer's ExoPlaybackException (player library 2.x, not served): a playback failure and its type.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    public static final int TYPE_SOURCE = 0;
    public static final int TYPE_RENDERER = 1;
    public static final int TYPE_UNEXPECTED = 2;

    public final int type;

    /**
     * Private with no factory method, so no instance can be built, unlike ExoPlayer's
     * createForSource.
     */
    private ExoPlaybackException(int type, Throwable cause) {
        super(cause);
        this.type = type;
    }
}
