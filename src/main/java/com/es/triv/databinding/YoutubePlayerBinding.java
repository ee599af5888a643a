/*
 * Holds the YouTubePlayerView from the androidyoutubeplayer library as a public final field, set
 * once by the constructor from slot 1.
 */
package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The live stream player; its parent is a ConstraintLayout, whose layout params the game screen
 * sets on it.
 */
public abstract class YoutubePlayerBinding extends ViewDataBinding {
    public final com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView streamPlayerView;

    protected YoutubePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView streamPlayerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.streamPlayerView = streamPlayerView;
    }
}
