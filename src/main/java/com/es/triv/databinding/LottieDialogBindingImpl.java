/*
 * Binds the dialog that holds a Lottie animation and an OK button: two ids map to slots 1 and 2,
 * the root CardView fills slot 0, and all three reach LottieDialogBinding through the base
 * constructor. The only runtime state is dirtyFlags, which starts pending and is cleared by each
 * executeBindings.
 */
package com.es.triv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.es.triv.R;

public class LottieDialogBindingImpl extends LottieDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animation_view, 1);
        // R.id.btnOk is slot 2, the highest, so mapBindings below allocates 3 slots.
        sViewsWithIds.put(R.id.btnOk, 2);
    }

    public LottieDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LottieDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows LottieDialogBinding: animation (1), button (2), then the root card (0).
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[1]
            , (Button) bindings[2]
            , (CardView) bindings[0]
            );
        // popupRoot came from slot 0 through the base constructor, so it is the root here.
        this.popupRoot.setTag(null);
        // Records this binding on the root view so it can be found again from the inflated view.
        setRootTag(root);
        invalidateAll();
    }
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
                // The flag is set first, then requestRebind schedules executeBindings rather than
                // running it inline.
                dirtyFlags = 1;
        }
        requestRebind();
    }
}
