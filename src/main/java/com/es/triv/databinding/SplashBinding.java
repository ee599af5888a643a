/*
 * Exposes the splash screen's three text views as public final fields filled once by the Impl.
 */
package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The start screen: the begin button, the terms link and the app version.
 */
public abstract class SplashBinding extends ViewDataBinding {
    public final android.widget.TextView appVersionText;

    public final android.widget.TextView beginButton;

    public final android.widget.TextView termsText;

    /**
     * All three are TextView, even beginButton; parameters come in field-name order, so the Impl
     * passes slots 3, 1 and 2.
     */
    protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView appVersionText
        , android.widget.TextView beginButton
        , android.widget.TextView termsText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appVersionText = appVersionText;
        this.beginButton = beginButton;
        this.termsText = termsText;
    }
}
