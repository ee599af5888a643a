/*
 * Declares the popup's four views as public final fields that NewUserPopupBindingImpl fills from
 * its slot array; nothing here holds bound data.
 */
package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The welcome popup shown over the home screen; popupView is its root.
 */
public abstract class NewUserPopupBinding extends ViewDataBinding {
    public final android.widget.Button closeButton;

    public final android.widget.TextView greetingText;

    public final android.widget.RelativeLayout popupView;

    public final android.widget.TextView startTimeText;

    /**
     * Parameters come in field-name order, so the Impl passes slots 3, 1, 0 and 2; the fields are
     * set once here and never change.
     */
    protected NewUserPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button closeButton
        , android.widget.TextView greetingText
        , android.widget.RelativeLayout popupView
        , android.widget.TextView startTimeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.greetingText = greetingText;
        this.popupView = popupView;
        this.startTimeText = startTimeText;
    }
}
