/*
 * Binds a toolbar layout's views to the fields of the TrivToolbarBinding base class, with no data
 * variables to bind. A static table maps ten view ids to slots 1 to 10 of the array that
 * mapBindings fills, and slot 0 holds the root RelativeLayout. The private constructor casts each
 * slot and passes it to the base constructor. One dirty flag tracks a pending rebind:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package com.es.triv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.es.triv.R;

public class ToolbarBinding extends TrivToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the indexes cast in the private constructor; the size 11 given
     * to mapBindings covers slot 0 plus these ten.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ic_back, 1);
        sViewsWithIds.put(R.id.notification_count, 2);
        sViewsWithIds.put(R.id.image_view, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.ic_menu, 5);
        sViewsWithIds.put(R.id.tv_right, 6);
        sViewsWithIds.put(R.id.ic_share, 7);
        sViewsWithIds.put(R.id.life_view, 8);
        sViewsWithIds.put(R.id.balance_view, 9);
        sViewsWithIds.put(R.id.notification_badge, 10);
    }

    /**
     * Starts at -1, with all bits set, so a new binding counts as pending until executeBindings
     * first runs.
     */
    private long mDirtyFlags = -1L;

    // views
    private final RelativeLayout rootLayout;

    public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; for example
        // slot 5, for ic_menu, is passed second.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (ImageView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (View) bindings[10]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // rebind dirty ui
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables bound, executing bindings only clears the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until the requested rebind
            // clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
