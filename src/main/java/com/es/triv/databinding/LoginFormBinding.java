/*
 * Holds the two included sub-bindings that make up the login form, one for phone entry and one for
 * PIN entry, and registers both as contained bindings so their rebind requests are routed through
 * this one.
 */
package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoginFormBinding extends ViewDataBinding {
    public final PhoneEntryBinding phoneNumberView;
    public final PinVerifyBinding pinNumberView;

    protected LoginFormBinding(Object bindingComponent, View root, int localFieldCount
        , PhoneEntryBinding phoneNumberView
        , PinVerifyBinding pinNumberView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.phoneNumberView = phoneNumberView;
        setContainedBinding(this.phoneNumberView);
        this.pinNumberView = pinNumberView;
        setContainedBinding(this.pinNumberView);
    }
}
