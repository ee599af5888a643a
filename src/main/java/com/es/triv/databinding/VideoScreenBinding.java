/*
 * Declares the base binding for a screen that holds a single VideoView, which the constructor
 * keeps in the public demoVideo field for callers.
 */
package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class VideoScreenBinding extends ViewDataBinding {
    public final android.widget.VideoView demoVideo;

    protected VideoScreenBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.VideoView demoVideo
    ) {
        super(bindingComponent, root, localFieldCount);
        this.demoVideo = demoVideo;
    }
}
