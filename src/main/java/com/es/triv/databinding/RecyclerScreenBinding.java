/*
 * Holds the empty text, the list and the toolbar's own binding as public final fields set once by
 * the constructor.
 */
package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A toolbar over a list, with a text shown when the list is empty.
 */
public abstract class RecyclerScreenBinding extends ViewDataBinding {
    public final android.widget.TextView emptyView;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final TrivToolbarBinding toolbar;

    protected RecyclerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView emptyView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , TrivToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        // Registers this binding as the toolbar binding's container, so a rebind the toolbar
        // requests goes through this binding.
        setContainedBinding(this.toolbar);
    }
}
