/*
 * Holds the bottom bar container and the binding of the included toolbar. The toolbar is
 * registered as a contained binding, so rebinds of this layout reach it.
 */
package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A toolbar over the bottom navigation bar; the bar's buttons are found by id inside it.
 */
public abstract class BottomNavigationBinding extends ViewDataBinding {
    public final android.widget.LinearLayout bottomNavigationView;

    public final TrivToolbarBinding toolbarBinding;

    protected BottomNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout bottomNavigationView
        , TrivToolbarBinding toolbarBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigationView = bottomNavigationView;
        this.toolbarBinding = toolbarBinding;
        // Must follow the assignment, because it registers the field's current value.
        setContainedBinding(this.toolbarBinding);
    }
}
