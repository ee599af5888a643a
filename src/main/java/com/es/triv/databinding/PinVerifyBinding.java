package com.es.triv.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for six-digit PIN entry plus resend and verify controls.
 */
public abstract class PinVerifyBinding extends ViewDataBinding {
    public final Button continueWithoutVerifyButton;
    public final EditText pinFive;
    public final EditText pinFour;
    public final LinearLayout rootLayout;
    public final EditText pinOne;
    public final EditText pinSix;
    public final EditText pinThree;
    public final EditText pinTwo;
    public final TextView resendCodeCountDown;
    public final TextView userPhoneNumber;
    public final Button verifyPinButton;

    /**
     * Parameters are alphabetical, not in digit order: pinFive comes before pinOne. All six are
     * EditText, so a misordered call compiles and puts a pin field on the wrong box.
     */
    protected PinVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               Button continueWithoutVerifyButton, TextView phone,
                               EditText pinFive, EditText pinFour, LinearLayout rootLayout,
                               EditText pinOne, EditText pinSix, EditText pinThree, EditText pinTwo,
                               TextView resendCodeCountDown, TextView userPhoneNumber, Button verifyPinButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continueWithoutVerifyButton = continueWithoutVerifyButton;
        this.pinFive = pinFive;
        this.pinFour = pinFour;
        this.rootLayout = rootLayout;
        this.pinOne = pinOne;
        this.pinSix = pinSix;
        this.pinThree = pinThree;
        this.pinTwo = pinTwo;
        this.resendCodeCountDown = resendCodeCountDown;
        this.userPhoneNumber = userPhoneNumber;
        this.verifyPinButton = verifyPinButton;
    }
}
