/*
 * Gives general_dialog a binding type without view fields; the constructor only forwards its three
 * arguments to ViewDataBinding.
 */
package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The general message dialog. Its users find its views by id, so it keeps none.
 */
public abstract class PopupBinding extends ViewDataBinding {
    protected PopupBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
