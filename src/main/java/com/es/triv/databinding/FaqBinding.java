/*
 * Holds a text view and the included toolbar binding. It registers that binding as contained, so
 * the toolbar's rebinds are run through this one.
 */
package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A text page under the cashout_toolbar toolbar.
 */
public abstract class FaqBinding extends ViewDataBinding {
    public final android.widget.TextView faqAnswerText;

    public final StatusIconsBinding toolbarBinding;

    protected FaqBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView faqAnswerText
        , StatusIconsBinding toolbarBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.faqAnswerText = faqAnswerText;
        this.toolbarBinding = toolbarBinding;
        // Must come after the field assignment, because it registers the field's current value.
        setContainedBinding(this.toolbarBinding);
    }
}
