// Stand-in for ExoPlayer's ExtractorMediaSource (player library 2.x, not served): the media at a URI, read through a data source factory and extractors; nothing is fetched.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

public final class ExtractorMediaSource implements MediaSource {
    public interface EventListener {
    }

    private final Uri uri;

    /**
     * Keeps only the URI; nothing is read, and no load events reach the listener.
     */
    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory,
            Handler eventHandler, EventListener eventListener) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        return "ExtractorMediaSource(" + uri + ")";
    }
}
