/*
 * Binds a layout with a ConstraintLayout root and a single VideoView to VideoScreenBinding. The
 * constructor maps the video view into slot 1 of a 2-slot array, hands it to the base class, tags
 * the root and schedules a first rebind. A rebind only clears the dirty flag.
 */
package com.es.triv.databinding;

import android.view.View;

import com.es.triv.R;

public class VideoScreenBindingImpl extends VideoScreenBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.demo_Video, 1);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public VideoScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 2 slots: the root at 0 and the VideoView found by R.id.demo_Video at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VideoScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.VideoView) bindings[1]
            );
        // The layout's root must be a ConstraintLayout; any other root type makes this cast throw
        // ClassCastException.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
    // non-zero while a rebind is pending
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
