package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The type used for the dialog_eliminated include in LiveStreamBinding. eliminatedPanel is that
 * layout's root view, and getLivesButton is its only Button.
 */
public abstract class GameExitDialogBinding extends ViewDataBinding {
    public final androidx.cardview.widget.CardView eliminatedPanel;
    
    public final android.widget.TextView dismissButton;
    
    public final android.widget.TextView exitButton;
    
    public final android.widget.Button getLivesButton;
    
    protected GameExitDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.cardview.widget.CardView rootCard, android.widget.TextView continueWatchingText,
        android.widget.TextView exitGameText, android.widget.Button shareToGetLivesButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eliminatedPanel = rootCard;
        this.dismissButton = continueWatchingText;
        this.exitButton = exitGameText;
        this.getLivesButton = shareToGetLivesButton;
    }
}
