/*
 * Holds the list and the included toolbar's binding as public final fields set once in the
 * constructor.
 */
package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A toolbar over a list.
 */
public abstract class RecyclerToolbarBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final TrivToolbarBinding toolbarBinding;

    protected RecyclerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , TrivToolbarBinding toolbarBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbarBinding = toolbarBinding;
        // Makes this binding the toolbar binding's container, so toolbar rebind requests go
        // through it.
        setContainedBinding(this.toolbarBinding);
    }
}
