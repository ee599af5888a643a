/*
 * Turns an inflated eraser screen into a LifeDialogBinding. mapBindings fills seven slots from the
 * include table and the id table, the private constructor hands slots 1 to 6 to the base class and
 * keeps slot 0 as the root, and the root is tagged with this binding. Binding state is just a
 * dirty flag plus the toolbar's own state, since the layout binds no expressions.
 */
package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.es.triv.R;

/**
 * Binds activity_eraser: the root in slot 0 hosts the toolbar include (slot 1); slots 2 to 6
 * are views found by id.
 */
public class LifeDialogBindingImpl extends LifeDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"triv_toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.triv_toolbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow this table, not the constructor's parameter order: slot 3 is the
        // eraser row, slot 5 the life row, and slots 4 and 6 their point texts.
        sViewsWithIds.put(R.id.tv_user_points, 2);
        sViewsWithIds.put(R.id.getEraerLayout, 3);
        sViewsWithIds.put(R.id.tv_eraser_points, 4);
        sViewsWithIds.put(R.id.getLifeLayout, 5);
        sViewsWithIds.put(R.id.tv_life_points, 6);
    }
    private final android.widget.LinearLayout rootLayout;

    public LifeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The arguments reorder the slots into the base class's order; for example, eraserLayout comes
     * from slot 3 and userPointsText from slot 2.
     */
    private LifeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, one per include, so the invalidate-all bit is 0x2.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (TrivToolbarBinding) bindings[1]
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
                mDirtyFlags = 0x2L;
        }
        // Also invalidated, so a full rebind reaches the toolbar.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;
}
