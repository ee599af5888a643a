/*
 * Declares the base binding for a PIN entry layout and exposes its six PIN EditText fields to
 * callers. The constructor also accepts the send-code button and three text views, but it keeps
 * only the PIN fields. Subclasses supply the views in alphabetical parameter order, so the PIN
 * fields arrive as five, four, one, six, three, two rather than in digit order.
 */
package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PinEntryBinding extends ViewDataBinding {
    public final android.widget.EditText pinFive;
    public final android.widget.EditText pinFour;
    public final android.widget.EditText pinOne;
    public final android.widget.EditText pinSix;
    public final android.widget.EditText pinThree;
    public final android.widget.EditText pinTwo;

    protected PinEntryBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button btnSendCode
        , android.widget.TextView phone
        , android.widget.TextView phoneTxt
        , android.widget.EditText pinFive
        , android.widget.EditText pinFour
        , android.widget.EditText pinOne
        , android.widget.EditText pinSix
        , android.widget.EditText pinThree
        , android.widget.EditText pinTwo
        , android.widget.TextView userPhoneNumber
    ) {
        super(bindingComponent, root, localFieldCount);
        this.pinFive = pinFive;
        this.pinFour = pinFour;
        this.pinOne = pinOne;
        this.pinSix = pinSix;
        this.pinThree = pinThree;
        this.pinTwo = pinTwo;
    }
}
