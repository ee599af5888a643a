/*
 * Holds the views a tabbed screen needs as final fields, each set once by a subclass constructor.
 */
package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for a tabbed pager with the bottom navigation bar and the included toolbar.
 */
public abstract class TabbedPagerBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so callers must cast it to use any navigation-specific methods.
     */
    public final View bottomNavigationView;
    public final TabLayout tabLayout;
    public final TrivToolbarBinding toolbar;
    public final ViewPager viewPager;

    protected TabbedPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 View bottomNavigationView, TabLayout tabLayout, TrivToolbarBinding toolbar,
                                 ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigationView = bottomNavigationView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        // Links the toolbar binding to this binding as its container before viewPager is assigned.
        setContainedBinding(this.toolbar);
        this.viewPager = viewPager;
    }
}
