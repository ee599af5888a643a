/*
 * Binds the title bar layout to ScreenTitleBinding. The constructor maps three views by id into a
 * 4-slot array, passes them on, tags the root and schedules a first rebind. With no variables or
 * includes, the three overrides only set, test and clear one dirty flag.
 */
package com.es.triv.databinding;

import android.view.View;

import com.es.triv.R;

public class ScreenTitleBindingImpl extends ScreenTitleBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_screen_title, 1);
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.tv_action, 3);
    }
    private final android.widget.RelativeLayout rootLayout;

    public ScreenTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 slots are the root plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ScreenTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the base order of image, action and title, so slot 2 comes first
        // and slot 1 last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There are no local fields, so bit 0 alone covers all bindings.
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
