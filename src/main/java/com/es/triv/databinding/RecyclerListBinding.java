/*
 * Declares the base binding for a layout with an empty-state text view and a RecyclerView, and
 * keeps those two as public fields. The constructor accepts the wrapper layout but does not store
 * it, so it cannot be reached through this class.
 */
package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerListBinding extends ViewDataBinding {
    public final android.widget.TextView emptyView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected RecyclerListBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout wrapperLayout
        , android.widget.TextView emptyView
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }
}
