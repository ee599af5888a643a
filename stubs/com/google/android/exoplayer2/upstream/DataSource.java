// Stand-in for ExoPlayer's DataSource (player library 2.x, not served): where media bytes come from, made by a Factory.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
