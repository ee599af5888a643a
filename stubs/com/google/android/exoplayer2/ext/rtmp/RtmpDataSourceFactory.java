// Stand-in for ExoPlayer's RTMP extension RtmpDataSourceFactory (player library 2.x, not served): the source of an rtmp:// stream; nothing is fetched.
package com.google.android.exoplayer2.ext.rtmp;

import com.google.android.exoplayer2.upstream.DataSource;

public final class RtmpDataSourceFactory implements DataSource.Factory {
}
