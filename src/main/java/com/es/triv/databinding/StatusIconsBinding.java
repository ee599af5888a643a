package com.es.triv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Keeps no view fields; its icons and status text are reached only through the root view.
 */
public abstract class StatusIconsBinding extends ViewDataBinding {

    protected StatusIconsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView iconOne, ImageView iconTwo, ImageView iconThree,
                                 ImageView iconFour, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
