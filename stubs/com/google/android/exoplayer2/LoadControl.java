// Stand-in for ExoPlayer's LoadControl (player library 2.x, not served): decides how much media to buffer.
package com.google.android.exoplayer2;

public interface LoadControl {
}
