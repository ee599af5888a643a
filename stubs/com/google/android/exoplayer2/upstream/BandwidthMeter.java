// Stand-in for ExoPlayer's BandwidthMeter (player library 2.x, not served): estimates the bandwidth for track selection.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
