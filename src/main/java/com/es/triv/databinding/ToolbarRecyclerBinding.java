/*
 * Declares the base binding for a list screen with a public empty-state text view, RecyclerView
 * and included toolbar binding. The constructor stores all three and registers the toolbar as a
 * contained binding, so the toolbar's rebind requests are routed through this one.
 */
package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {
    public final android.widget.TextView emptyView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final TrivToolbarBinding toolbar;

    protected ToolbarRecyclerBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView emptyView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , TrivToolbarBinding toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
    }
}
