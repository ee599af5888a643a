/*
 * Binds the onboarding pager layout, whose root RelativeLayout includes the toolbar layout.
 * mapBindings fills four slots: the root in 0, the toolbar's nested binding in 1, the pager in 2
 * and the indicator in 3, and the constructor forwards them to OnboardingPagerBinding. Dirty
 * tracking covers both levels, so a pending change in the toolbar binding also makes this binding
 * report pending, and that change is flushed when this binding executes.
 */
package com.es.triv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.es.triv.R;

import me.relex.circleindicator.CircleIndicator;

public class OnboardingPagerBindingImpl extends OnboardingPagerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Index 0 names the root view that contains the include, and slot 1 receives the inflated
        // toolbar binding.
        sIncludes.setIncludes(0, new String[] {"triv_toolbar_layout"}, new int[] {1}, new int[] {R.layout.triv_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 2);
        sViewsWithIds.put(R.id.indicator, 3);
    }
    private final RelativeLayout rootLayout;

    public OnboardingPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OnboardingPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (CircleIndicator) bindings[3]
            , (TrivToolbarBinding) bindings[1]
            , (ViewPager) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set to 2 here, against 1 in the layouts without an include; either way only a
                // nonzero check follows.
                dirtyFlags = 2;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
}
