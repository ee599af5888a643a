/*
 * Binds the cash-out screen layout to CashoutFormBinding. The constructor maps nine views by id
 * and one included popup into the bindings array, passes them to the base class, tags the root and
 * schedules a first rebind. invalidateAll, hasPendingBindings and executeBindings each act on this
 * binding's own flags and then on the popup binding, so the two are invalidated, checked and
 * executed together.
 */
package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.es.triv.R;

public class CashoutScreenBindingImpl extends CashoutFormBinding  {

    /**
     * There are 11 slots: the root at 0, the popup binding at 1 and the mapped views at 2 through
     * 10.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The root contains one include tagged cashout_popup, which is built from
        // R.layout.cashout_popup into slot 1 and cast to LottieDialogBinding below.
        sIncludes.setIncludes(0, new String[] {"cashout_popup"},
            new int[] {1}, new int[] {R.layout.cashout_popup});
        sViewsWithIds.put(R.id.main_question_layout, 2);
        sViewsWithIds.put(R.id.ic_back, 3);
        sViewsWithIds.put(R.id.animation_view, 4);
        sViewsWithIds.put(R.id.total_winned, 5);
        sViewsWithIds.put(R.id.cnic_number, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.amount, 8);
        sViewsWithIds.put(R.id.tax, 9);
        sViewsWithIds.put(R.id.submit_cashout, 10);
    }
    private final android.widget.RelativeLayout rootLayout;

    public CashoutScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CashoutScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, so slot 8 goes in as the amount
        // input and slot 4 as the animation view.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.es.triv.databinding.LottieDialogBinding) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One local field uses bit 0, so 0x2 is the invalidate-all bit.
                mDirtyFlags = 0x2L;
        }
        cashoutPopup.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cashoutPopup.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the popup's pending bindings once this binding's flags are cleared.
        ViewDataBinding.executeBindingsOn(cashoutPopup);
    }
    // non-zero while a rebind is pending
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
