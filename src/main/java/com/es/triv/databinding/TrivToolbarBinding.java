package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The type used for the triv_toolbar_layout include in MainLayoutBindingImpl. Its pending work is
 * checked and run by that parent. Four arguments share ImageView, so a swap still compiles.
 */
public abstract class TrivToolbarBinding extends ViewDataBinding {
    public final android.widget.ImageView backIcon;
    
    public final android.widget.ImageView menuIcon;
    
    public final android.widget.ImageView imageView;
    
    public final android.widget.ImageView notificationIcon;
    
    public final android.widget.TextView titleText;
    
    protected TrivToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView backIcon, android.widget.ImageView menuIcon,
        android.widget.ImageView imageView, android.widget.ImageView notificationIcon,
        android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.menuIcon = menuIcon;
        this.imageView = imageView;
        this.notificationIcon = notificationIcon;
        this.titleText = titleText;
    }
}
