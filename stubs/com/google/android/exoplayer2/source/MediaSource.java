// Stand-in for ExoPlayer's MediaSource (player library 2.x, not served): the media a player prepares.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
