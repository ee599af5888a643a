/*
 * Declares the base binding for a layout with a title text view and an included toolbar. It stores
 * both and registers the toolbar as a contained binding, so the toolbar's rebind requests go
 * through this one.
 */
package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleToolbarBinding extends ViewDataBinding {
    public final android.widget.TextView titleText;
    public final TrivToolbarBinding toolbar;

    protected TitleToolbarBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView titleText
        , TrivToolbarBinding toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
    }
}
