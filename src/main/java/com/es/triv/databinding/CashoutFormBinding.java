/*
 * Holds the cash-out form's views and its included popup binding. Subclasses pass every view they
 * find to the constructor, which keeps six of the views and the popup as public fields. It
 * registers the popup as a contained binding, so the popup rebinds along with this one.
 */
package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CashoutFormBinding extends ViewDataBinding {
    public final android.widget.EditText amountInput;
    public final LottieDialogBinding cashoutPopup;
    public final android.widget.EditText cnicInput;
    public final android.widget.ImageView backButton;
    public final android.widget.EditText nameInput;
    public final android.widget.Button submitButton;
    public final android.widget.TextView balanceText;

    protected CashoutFormBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.EditText amountInput
        , com.airbnb.lottie.LottieAnimationView animationView
        , LottieDialogBinding cashoutPopup
        , android.widget.EditText cnicInput
        , android.widget.ImageView backButton
        , android.widget.LinearLayout mainQuestionLayout
        , android.widget.EditText nameInput
        , android.widget.Button submitButton
        , android.widget.TextView taxText
        , android.widget.TextView balanceText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.amountInput = amountInput;
        this.cashoutPopup = cashoutPopup;
        // Links the popup binding to this one, so a rebind the popup requests runs through this
        // binding.
        setContainedBinding(this.cashoutPopup);
        this.cnicInput = cnicInput;
        this.backButton = backButton;
        this.nameInput = nameInput;
        this.submitButton = submitButton;
        this.balanceText = balanceText;
    }
}
