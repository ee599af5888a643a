/*
 * Maps activity_privacy_policy_ into three slots and fills the TitleToolbarBinding fields with the
 * privacy text and the included toolbar binding. Every lifecycle call is forwarded to toolbar
 * after the own flag is handled. invalidateAll marks both dirty, hasPendingBindings reports work
 * in either, and executeBindings clears the own flag before running the toolbar's.
 */
package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.es.triv.R;

/**
 * Binds activity_privacy_policy_: the root hosts the toolbar include (slot 1); slot 2 is the
 * text.
 */
public class PrivacyBindingImpl extends TitleToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: root, toolbar include, tv_privacy; this count must match the one passed to
        // mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"triv_toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.triv_toolbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_privacy, 2);
    }
    private final android.widget.LinearLayout rootLayout;

    public PrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, one per include, so the invalidate-all bit is 0x2.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (TrivToolbarBinding) bindings[1]
            );
        // The root must be a LinearLayout, or this cast fails at construction.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Last, because invalidateAll uses toolbar, which the superclass constructor set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Asked only when the own flag is clear, outside the lock.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;
}
