/*
 * Base binding for the registration screen that keeps the register button, the username and
 * referral code inputs and the included toolbar's binding as final fields. The subclass passes
 * views in a fixed order that this constructor copies, and once the toolbar binding is stored it
 * is registered as a contained binding.
 */
package com.es.triv.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class RegisterLayoutBinding extends ViewDataBinding {
    public final Button registerButton;
    public final TextInputEditText referralCodeInput;
    public final TextInputEditText usernameInput;
    public final TrivToolbarBinding toolbar;

    /**
     * referralCodeInput comes before usernameInput here, the reverse of their slots 5 and 4 in the
     * Impl.
     */
    protected RegisterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    Button registerButton, TextInputEditText referralCodeInput,
                                    TextInputEditText usernameInput, ProgressBar progressBar2, LinearLayout progressLayout,
                                    TrivToolbarBinding toolbar, TextView tvDesc, TextView tvProgress, TextView tvSetup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.registerButton = registerButton;
        this.referralCodeInput = referralCodeInput;
        this.usernameInput = usernameInput;
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
    }
}
