/*
 * Base binding for the onboarding pager screen, holding its page indicator, its view pager and the
 * included toolbar's own binding.
 */
package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

public abstract class OnboardingPagerBinding extends ViewDataBinding {
    public final CircleIndicator indicator;
    public final TrivToolbarBinding toolbar;
    public final ViewPager viewPager;

    protected OnboardingPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     CircleIndicator indicator, TrivToolbarBinding toolbar,
                                     ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.toolbar = toolbar;
        // Marks the included toolbar binding as contained by this binding, which links the two
        // inside the data binding library.
        setContainedBinding(this.toolbar);
        this.viewPager = viewPager;
    }
}
