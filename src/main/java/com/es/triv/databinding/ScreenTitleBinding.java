/*
 * Declares the base binding for a screen title bar and exposes its image, action text and title
 * text as public fields. Each field is set once by the constructor from the views a subclass has
 * looked up.
 */
package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ScreenTitleBinding extends ViewDataBinding {
    public final android.widget.ImageView screenImage;
    public final android.widget.TextView actionText;
    public final android.widget.TextView screenTitle;

    protected ScreenTitleBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView screenImage
        , android.widget.TextView actionText
        , android.widget.TextView screenTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.screenImage = screenImage;
        this.actionText = actionText;
        this.screenTitle = screenTitle;
    }
}
