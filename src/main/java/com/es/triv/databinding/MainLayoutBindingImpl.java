/*
 * Binds a root RelativeLayout that includes the toolbar layout, plus a bottom navigation view, a
 * tab layout and a view pager found by id, and hands them to TabbedPagerBinding. Its only pending
 * work is the included toolbar binding, and invalidateAll, hasPendingBindings and executeBindings
 * each pass through to it.
 */
package com.es.triv.databinding;

import android.view.View;

import com.es.triv.R;

public class MainLayoutBindingImpl extends TabbedPagerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Here the include host is the root itself at slot 0; the toolbar binding is stored in
        // slot 2 and read back below as toolbar.
        sIncludes.setIncludes(0, 
                new String[] {"triv_toolbar_layout"},
                new int[] {2},
                new int[] {R.layout.triv_toolbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_bottom_navigation, 1);
        sViewsWithIds.put(R.id.tablayout, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.RelativeLayout rootLayout;

    public MainLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (View) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.es.triv.databinding.TrivToolbarBinding) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // The root is cast from slot 0 into a private field here, since the superclass constructor
        // takes only slots 1 to 4.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is 1 << 1, and 1 is the local field count passed to the superclass.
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
        executeBindingsOn(toolbar);
    }
}
