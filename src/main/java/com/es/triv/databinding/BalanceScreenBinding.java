/*
 * Exposes the balance screen's views as final fields. A subclass constructor sets them once from
 * views it has already found. No includes or variables are declared, so no contained bindings are
 * registered.
 */
package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the balance screen (activity_cash): the balance and payout texts, the cash-out button,
 * the close cross and the animation.
 */
public abstract class BalanceScreenBinding extends ViewDataBinding {
    /**
     * A Lottie animation view. Nothing in this class starts the animation or binds it.
     */
    public final com.airbnb.lottie.LottieAnimationView animationView;

    public final android.widget.Button cashoutScreen;

    public final android.widget.ImageView cross;

    public final android.widget.TextView myBalance;

    public final android.widget.TextView payOutView;

    /**
     * Parameters follow the alphabetical order of the field names. A subclass must pass its views
     * in that same order.
     */
    protected BalanceScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView animationView
        , android.widget.Button cashoutScreen
        , android.widget.ImageView cross
        , android.widget.TextView myBalance
        , android.widget.TextView payOutView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.cashoutScreen = cashoutScreen;
        this.cross = cross;
        this.myBalance = myBalance;
        this.payOutView = payOutView;
    }
}
