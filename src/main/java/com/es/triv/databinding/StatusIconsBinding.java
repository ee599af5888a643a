package com.es.triv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The toolbar binding of the screens that include cashout_toolbar.
 */
public abstract class StatusIconsBinding extends ViewDataBinding {
    public final ImageView icBack;

    public final ImageView menuIcon;

    public final ImageView toolbarLogo;

    public final ImageView rightIcon;

    public final TextView toolbarTitle;

    protected StatusIconsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView iconOne, ImageView iconTwo, ImageView iconThree,
                                 ImageView iconFour, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icBack = iconOne;
        this.menuIcon = iconTwo;
        this.toolbarLogo = iconThree;
        this.rightIcon = iconFour;
        this.toolbarTitle = statusText;
    }
}
