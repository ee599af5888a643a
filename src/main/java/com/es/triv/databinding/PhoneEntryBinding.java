/*
 * Base binding for the phone number entry screen that exposes the country picker, the number
 * field, the verify button and a LinearLayout as final fields. The subclass passes slot 0, the
 * root of the mapped tree, as rootLayout, so that field refers to the layout's root.
 */
package com.es.triv.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;

public abstract class PhoneEntryBinding extends ViewDataBinding {
    public final CountryCodePicker countryCodePicker;
    public final EditText phoneEditText;
    public final LinearLayout rootLayout;
    public final Button verifyPhoneButton;

    /**
     * Argument order must match PhoneEntryBindingImpl's argument list exactly.
     */
    protected PhoneEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                CountryCodePicker countryCodePicker, TextView phone,
                                EditText phoneEditText, LinearLayout rootLayout, TextView phoneTxt,
                                Button verifyPhoneButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countryCodePicker = countryCodePicker;
        this.phoneEditText = phoneEditText;
        this.rootLayout = rootLayout;
        this.verifyPhoneButton = verifyPhoneButton;
    }
}
