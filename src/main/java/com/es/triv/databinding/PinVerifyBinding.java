/*
 * Base binding for the PIN verification screen: six single-digit EditTexts, the resend controls,
 * the sent-to text, a submit button and a second button, all kept as final fields. Constructor
 * parameters use the layout's names and are copied into fields with different names, so the field
 * name does not show which parameter fills it; pinLayout, for example, receives the root
 * LinearLayout.
 */
package com.es.triv.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PinVerifyBinding extends ViewDataBinding {
    public final Button firebaseTokenButton;
    public final EditText pinDigit5;
    public final EditText pinDigit4;
    public final LinearLayout pinLayout;
    public final EditText pinDigit1;
    public final EditText pinDigit6;
    public final EditText pinDigit3;
    public final EditText pinDigit2;
    public final TextView resendButton;
    public final TextView sentToText;
    public final Button submitPinButton;
    public final TextView resendHint;
    public final LinearLayout resendLimitLayout;

    /**
     * Parameter order is not digit order: pinFive and pinFour come before pinOne, and
     * PinVerifyBindingImpl depends on this exact sequence.
     */
    protected PinVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               Button continueWithoutVerifyButton, TextView phone,
                               EditText pinFive, EditText pinFour, LinearLayout rootLayout,
                               EditText pinOne, EditText pinSix, EditText pinThree, EditText pinTwo,
                               TextView resendCodeCountDown, TextView userPhoneNumber, Button verifyPinButton,
                               TextView resendHint, LinearLayout resendLimitLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // firebaseTokenButton is filled from the view that the Impl maps to
        // R.id.continue_without_verify.
        this.firebaseTokenButton = continueWithoutVerifyButton;
        this.pinDigit5 = pinFive;
        this.pinDigit4 = pinFour;
        this.pinLayout = rootLayout;
        this.pinDigit1 = pinOne;
        this.pinDigit6 = pinSix;
        this.pinDigit3 = pinThree;
        this.pinDigit2 = pinTwo;
        this.resendButton = resendCodeCountDown;
        this.sentToText = userPhoneNumber;
        this.submitPinButton = verifyPinButton;
        this.resendHint = resendHint;
        this.resendLimitLayout = resendLimitLayout;
    }
}
