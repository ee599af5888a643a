package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The type used for the dialog_eliminated include in LiveStreamBinding. rootCard is that layout's
 * root view, and shareToGetLivesButton is its only Button.
 */
public abstract class GameExitDialogBinding extends ViewDataBinding {
    public final androidx.cardview.widget.CardView rootCard;
    
    public final android.widget.TextView continueWatchingText;
    
    public final android.widget.TextView exitGameText;
    
    public final android.widget.Button shareToGetLivesButton;
    
    protected GameExitDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.cardview.widget.CardView rootCard, android.widget.TextView continueWatchingText,
        android.widget.TextView exitGameText, android.widget.Button shareToGetLivesButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootCard = rootCard;
        this.continueWatchingText = continueWatchingText;
        this.exitGameText = exitGameText;
        this.shareToGetLivesButton = shareToGetLivesButton;
    }
}
