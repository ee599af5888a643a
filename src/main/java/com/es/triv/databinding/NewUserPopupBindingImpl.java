/*
 * Maps the new_user_popup tree into four slots and hands them to the superclass. It keeps a
 * one-bit dirty flag that invalidateAll sets and executeBindings clears; with no includes and no
 * expressions, nothing else is bound.
 */
package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.es.triv.R;

/**
 * Binds new_user_popup: the root in slot 0 and three views found by id.
 */
public class NewUserPopupBindingImpl extends NewUserPopupBinding {

    /**
     * Null because the layout holds no include tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_greeting, 1);
        sViewsWithIds.put(R.id.tv_start_time, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
    }

    public NewUserPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NewUserPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so the invalidate-all flag is bit 0, 0x1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // popupView already is slot 0, the root, so its tag is cleared through that field and no
        // separate root field is kept.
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
