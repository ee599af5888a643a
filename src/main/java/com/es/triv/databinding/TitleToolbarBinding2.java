package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A message text under an included toolbar binding.
 */
public abstract class TitleToolbarBinding2 extends ViewDataBinding {
    public final android.widget.TextView messageText;
    public final TrivToolbarBinding toolbarBinding;

    protected TitleToolbarBinding2(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView messageText
        , TrivToolbarBinding toolbarBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
        this.toolbarBinding = toolbarBinding;
        setContainedBinding(this.toolbarBinding);
    }
}
