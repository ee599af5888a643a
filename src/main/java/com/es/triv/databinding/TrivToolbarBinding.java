/*
 * Holds ten final references to the toolbar's views, each set once from a constructor argument;
 * four of them are stored under names that differ from their parameters.
 */
package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The type used for the triv_toolbar_layout include of the screens that have it. Its pending work
 * is checked and run by the including binding. Five arguments share ImageView, so a swap still
 * compiles.
 */
public abstract class TrivToolbarBinding extends ViewDataBinding {
    public final android.widget.ImageView backButton;
    
    public final android.widget.ImageView menuButton;
    
    /**
     * Filled from the imageView parameter.
     */
    public final android.widget.ImageView logoImage;
    
    public final android.widget.ImageView notificationButton;
    
    public final android.widget.TextView titleText;
    
    public final android.widget.TextView rightText;
    
    public final android.widget.ImageView shareButton;
    
    public final android.widget.TextView lifeView;
    
    public final android.widget.TextView balanceView;
    
    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    public final android.view.View notificationBadge;
    
    /**
     * backIcon, menuIcon, imageView and notificationIcon map to backButton, menuButton, logoImage
     * and notificationButton; the other six keep their parameter names.
     */
    protected TrivToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView backIcon, android.widget.ImageView menuIcon,
        android.widget.ImageView imageView, android.widget.ImageView notificationIcon,
        android.widget.TextView titleText, android.widget.TextView rightText,
        android.widget.ImageView shareButton, android.widget.TextView lifeView,
        android.widget.TextView balanceView, android.view.View notificationBadge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backIcon;
        this.menuButton = menuIcon;
        this.logoImage = imageView;
        this.notificationButton = notificationIcon;
        this.titleText = titleText;
        this.rightText = rightText;
        this.shareButton = shareButton;
        this.lifeView = lifeView;
        this.balanceView = balanceView;
        this.notificationBadge = notificationBadge;
    }
}
