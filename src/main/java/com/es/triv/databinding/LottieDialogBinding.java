/*
 * Keeps the button and root card of a popup dialog as fields. A subclass supplies them, together
 * with an animation view, in a fixed parameter order.
 */
package com.es.triv.databinding;

import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for a dialog whose root is the card.
 */
public abstract class LottieDialogBinding extends ViewDataBinding {
    public final Button popupButton;
    /**
     * The dialog's root card, passed as card.
     */
    public final CardView popupRoot;

    /**
     * popupRoot is the root view; the animation view comes first, so the order must match the caller.
     */
    protected LottieDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  LottieAnimationView animationView, Button okButton, CardView card) {
        super(_bindingComponent, _root, _localFieldCount);
        this.popupButton = okButton;
        this.popupRoot = card;
    }
}
