/*
 * Binds the phone verification layout to PinEntryBinding. Ten views, including six PIN fields, a
 * send-code button and phone number texts, are mapped by id into an 11-slot array. The constructor
 * passes them in the base constructor's parameter order, tags the root and schedules a first
 * rebind. With no variables or includes, executing a rebind only clears the dirty flag.
 */
package com.es.triv.databinding;

import android.view.View;

import com.es.triv.R;

public class PhoneVerificationBindingImpl extends PinEntryBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.phone, 1);
        sViewsWithIds.put(R.id.user_phone_number, 2);
        // The six PIN fields take slots 3 to 8, in order from pinOne to pinSix.
        sViewsWithIds.put(R.id.pinOne, 3);
        sViewsWithIds.put(R.id.pinTwo, 4);
        sViewsWithIds.put(R.id.pinThree, 5);
        sViewsWithIds.put(R.id.pinFour, 6);
        sViewsWithIds.put(R.id.pinFive, 7);
        sViewsWithIds.put(R.id.pinSix, 8);
        sViewsWithIds.put(R.id.phone_txt, 9);
        sViewsWithIds.put(R.id.btn_send_code, 10);
    }
    private final android.widget.LinearLayout rootLayout;

    public PhoneVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PhoneVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor rather than the slots. Slot 7 (pinFive)
        // comes before slot 6 (pinFour) because that constructor takes pinFive, pinFour, pinOne,
        // pinSix, pinThree, pinTwo.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There are no local fields, so bit 0 alone means everything must rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // non-zero while a rebind is pending
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
