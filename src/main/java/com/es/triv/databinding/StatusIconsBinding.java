/*
 * Base binding holding four ImageViews (back, menu, logo and a right-side icon) and a title
 * TextView, which the constructor copies into final fields after ViewDataBinding is set up.
 */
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

    /**
     * Parameters are positional and share types, so a subclass that passed two ImageViews in the
     * wrong order would still compile.
     */
    protected StatusIconsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView icBack, ImageView menuIcon, ImageView toolbarLogo,
                                 ImageView rightIcon, TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icBack = icBack;
        this.menuIcon = menuIcon;
        this.toolbarLogo = toolbarLogo;
        this.rightIcon = rightIcon;
        this.toolbarTitle = toolbarTitle;
    }
}
