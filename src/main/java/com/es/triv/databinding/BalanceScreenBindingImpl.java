/*
 * Binds the balance screen layout to BalanceScreenBinding. The constructor finds five views by id,
 * passes them to the base class, tags the root and schedules a first rebind. With no variables or
 * includes, the three overrides only set, test and clear mDirtyFlags.
 */
package com.es.triv.databinding;

import android.view.View;

import com.es.triv.R;

public class BalanceScreenBindingImpl extends BalanceScreenBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to a slot in the bindings array, with slot 0 kept for the root, so the
     * view with R.id.myBalance lands in bindings[3].
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cross, 1);
        sViewsWithIds.put(R.id.animation_view, 2);
        sViewsWithIds.put(R.id.myBalance, 3);
        sViewsWithIds.put(R.id.cashoutScreen, 4);
        sViewsWithIds.put(R.id.payOutView, 5);
    }
    private final android.widget.LinearLayout rootLayout;

    public BalanceScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BalanceScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag left on the root for mapping; setRootTag then stores this binding
        // on the root view so it can be looked up from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this flag write from interleaving with the checks and resets in the other
        // two methods.
        synchronized(this) {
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
