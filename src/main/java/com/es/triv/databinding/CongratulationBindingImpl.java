/*
 * Wraps an inflated popup whose only mapped view is its root. mapBindings fills a one-slot array,
 * slot 0 becomes popupView, and the root is tagged with this binding. With no includes or
 * expressions, the dirty flag at 0x1 only means a bind was requested, and executeBindings clears
 * it.
 */
package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.es.triv.R;

/**
 * Binds lifepopup_enimation, whose only bound view is its root.
 */
public class CongratulationBindingImpl extends CongratulationBinding {

    /**
     * Both tables are null because nothing is included and no child view is looked up by id, so
     * mapBindings records only the root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public CongratulationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CongratulationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.popupView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    private long mDirtyFlags = -1L;
}
