/*
 * Binds a toolbar layout that has no includes. mapBindings fills six slots: the root
 * RelativeLayout at 0 and five views found by id. The constructor passes slots 1 to 5 to
 * StatusIconsBinding in that class's argument order, not in slot order. No expressions are bound,
 * so a rebind only clears the dirty flag.
 */
package com.es.triv.databinding;

import android.view.View;

import com.es.triv.R;

public class NotificationToolbarBindingImpl extends StatusIconsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ic_back, 1);
        sViewsWithIds.put(R.id.notification_count, 2);
        sViewsWithIds.put(R.id.image_view, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.ic_menu, 5);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.RelativeLayout rootLayout;

    public NotificationToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NotificationToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 1, 5, 3, 2, 4, that is ic_back, ic_menu, image_view,
        // notification_count and tv_title. Four of these are ImageViews, so a swap among them
        // still compiles but binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The root is held privately and is not among the superclass arguments.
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
            mDirtyFlags = 0;
        }
    }
}
