/*
 * Maps the inflated late-join dialog into three slots: the root card in slot 0, OK in slot 1 and
 * exit in slot 2. It then passes them to the base class in exit, OK, card order and tags the root
 * with this binding. No expression is bound, so the dirty flag only records a requested bind.
 */
package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.es.triv.R;

/**
 * Binds dialog_late: the root card in slot 0 and its two buttons.
 */
public class ContinueDialogBindingImpl extends ContinueDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids map to the slot numbers that the private constructor reads back. A view absent
        // from the layout leaves its slot null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.late_dialog_ok, 1);
        sViewsWithIds.put(R.id.late_dialog_exit, 2);
    }

    public ContinueDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContinueDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // The card's layout tag is cleared, and setRootTag stores this binding on the root so
        // DataBindingUtil can find it from the view.
        this.lateDialogPanel.setTag(null);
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
