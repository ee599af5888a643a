/*
 * Maps fragment_last_game_winners into four slots and fills RecyclerListBinding with the wrapper
 * layout, the empty text and the list. The only binding state is the dirty flag. invalidateAll
 * sets it to 0x1 and schedules a pass, and executeBindings clears it, since the layout binds no
 * expressions.
 */
package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.es.triv.R;

/**
 * Binds fragment_last_game_winners: the root in slot 0 and three views found by id.
 */
public class WeeklyWinnerBindingImpl extends RecyclerListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wrapper_layout, 1);
        sViewsWithIds.put(R.id.empty_view, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    private final android.widget.RelativeLayout rootLayout;

    public WeeklyWinnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: root, wrapper_layout, empty_view, recycler_view, in the ids' slot order
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WeeklyWinnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields; the superclass takes the views in slot order 1, 2, 3.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // The root is kept here, separate from wrapper_layout, which is a RelativeLayout too.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // Nothing to write to the views; clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;
}
