/*
 * Binds a layout made only of two included layouts, phone_number_view and pin_number_view, to
 * LoginFormBinding. It maps no views by id, so the 3-slot array holds the root at 0 and the two
 * child bindings at 1 and 2. Invalidation, pending checks and execution each handle this binding's
 * flags first and then the phone and PIN bindings, in that order.
 */
package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.es.triv.R;

public class LoginFormBindingImpl extends LoginFormBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    /**
     * This is null because no views are looked up by id; only the root and the includes are
     * mapped.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        // Both includes sit directly under the root. The name, index and layout arrays pair up by
        // position, so pin_number_view goes to slot 2.
        sIncludes.setIncludes(0, new String[] {"phone_number_view", "pin_number_view"},
            new int[] {1, 2}, new int[] {R.layout.phone_number_view, R.layout.pin_number_view});
    }
    private final android.widget.LinearLayout rootLayout;

    public LoginFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LoginFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.es.triv.databinding.PhoneEntryBinding) bindings[1]
            , (com.es.triv.databinding.PinVerifyBinding) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Two local fields use bits 0 and 1, so 0x4 is the invalidate-all bit.
                mDirtyFlags = 0x4L;
        }
        phoneNumberView.invalidateAll();
        pinNumberView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (phoneNumberView.hasPendingBindings()) {
            return true;
        }
        if (pinNumberView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(phoneNumberView);
        ViewDataBinding.executeBindingsOn(pinNumberView);
    }
    // non-zero while a rebind is pending
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
