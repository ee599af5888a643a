/*
 * Binds a layout with an included toolbar, an empty-state text view and a RecyclerView to
 * ToolbarRecyclerBinding. The constructor fills a 4-slot array (the root, the toolbar binding and
 * the two views), then tags the root and schedules a rebind. Each later invalidate, pending check
 * or execute step covers this binding first and the toolbar binding second.
 */
package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.es.triv.R;

public class EmptyListBindingImpl extends ToolbarRecyclerBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The toolbar include sits under the root and is stored in slot 1, then cast to
        // TrivToolbarBinding in the constructor.
        sIncludes.setIncludes(0, new String[] {"triv_toolbar_layout"},
            new int[] {1}, new int[] {R.layout.triv_toolbar_layout});
        sViewsWithIds.put(R.id.empty_view, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    private final android.widget.RelativeLayout rootLayout;

    public EmptyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EmptyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.es.triv.databinding.TrivToolbarBinding) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One local field uses bit 0, so 0x2 marks a full rebind.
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
        // The toolbar binding is executed here even though this binding's own step only resets its
        // flags.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    // non-zero while a rebind is pending
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
