/*
 * Concrete binding for the close-game card: at construction it maps the inflated tree into two
 * slots, hands them to the base class, and from then on tracks only a dirty flag, because
 * executeBindings writes no view values and just clears that flag.
 */
package com.es.triv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.es.triv.R;

public class CloseGameCardBindingImpl extends CloseGameCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.close_game goes to slot 1 and slot 0 is the root, so mapBindings below is told
        // there are 2 slots.
        sViewsWithIds.put(R.id.close_game, 1);
    }

    public CloseGameCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CloseGameCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (TextView) bindings[1]
            );
        // Clears the tag on the root card before setRootTag records this binding on the root view.
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true even before
     * invalidateAll runs.
     */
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
                dirtyFlags = 1;
        }
        requestRebind();
    }
}
