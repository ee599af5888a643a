// Stand-in for ExoPlayer's DefaultBandwidthMeter (player library 2.x, not served): the default bandwidth estimate.
package com.google.android.exoplayer2.upstream;

public class DefaultBandwidthMeter implements BandwidthMeter {
}
