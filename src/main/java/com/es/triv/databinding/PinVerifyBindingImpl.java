/*
 * Builds the PIN verification binding: thirteen ids map to slots 1 to 13, mapBindings fills the
 * array from the inflated tree, and the private constructor casts each slot and passes it to
 * PinVerifyBinding in that class's parameter order. There are no variables to bind, so after
 * construction only dirtyFlags changes: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.es.triv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.es.triv.R;

public class PinVerifyBindingImpl extends PinVerifyBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Thirteen ids plus the root gives the 14 passed to mapBindings.
        sViewsWithIds.put(R.id.phone, 1);
        sViewsWithIds.put(R.id.user_phone_number, 2);
        // The six PIN fields take consecutive slots 3 to 8, pinOne through pinSix, but they are
        // passed to the base constructor out of order.
        sViewsWithIds.put(R.id.pinOne, 3);
        sViewsWithIds.put(R.id.pinTwo, 4);
        sViewsWithIds.put(R.id.pinThree, 5);
        sViewsWithIds.put(R.id.pinFour, 6);
        sViewsWithIds.put(R.id.pinFive, 7);
        sViewsWithIds.put(R.id.pinSix, 8);
        sViewsWithIds.put(R.id.resend_code_count_down, 9);
        sViewsWithIds.put(R.id.verifyPin, 10);
        sViewsWithIds.put(R.id.continue_without_verify, 11);
        sViewsWithIds.put(R.id.resend_hint, 12);
        sViewsWithIds.put(R.id.resend_limit_layout, 13);
    }

    public PinVerifyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PinVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, pinDigit1 gets slot 3 and pinDigit6 gets slot 8, while sentToText gets slot
        // 2 and resendButton gets slot 9.
        super(bindingComponent, root, 0
            , (Button) bindings[11]
            , (TextView) bindings[1]
            , (EditText) bindings[7]
            , (EditText) bindings[6]
            , (LinearLayout) bindings[0]
            , (EditText) bindings[3]
            , (EditText) bindings[8]
            , (EditText) bindings[5]
            , (EditText) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (Button) bindings[10]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[13]
            );
        // pinLayout was assigned from slot 0 inside super().
        this.pinLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * -1 sets every bit, so the binding is pending from creation, even though the constructor's
     * invalidateAll then overwrites it with 1.
     */
    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        // Called outside the synchronized block, so the lock is released before the rebind is
        // scheduled.
        requestRebind();
    }
}
