/*
 * Carries no view fields. It only passes the root and the local field count to ViewDataBinding,
 * leaving the root to its subclass.
 */
package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The about screen. No code reads its views, so it keeps none.
 */
public abstract class InfoScreenBinding extends ViewDataBinding {
    protected InfoScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
