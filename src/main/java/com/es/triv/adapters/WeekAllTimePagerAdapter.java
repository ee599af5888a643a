/*
 * Serves a fixed, caller-built list of fragments to a ViewPager and supplies its tab titles.
 * Position 0 gets the weekly title and every other position the all-time title, so the list order
 * must match.
 */
package com.es.triv.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.es.triv.R;

import java.util.ArrayList;

/**
 * a viewpager adapter that holds the instance of fragment
 * and displays in  the viewpager
 *
 */
public class WeekAllTimePagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments = null;
    private Context context;


    public WeekAllTimePagerAdapter(FragmentManager manager,
                                   Context context,
                                   ArrayList<Fragment> fragments) {

        super(manager);
        this.fragments = fragments;
        this.context = context;
    }

    @Override
    public int getCount() {
        // fragments must be non-null; the pager shows one page per entry.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        if (position == 0) {
            return context.getString(R.string.tab_title_week);
        } else {
            return context.getString(R.string.tab_tittle_all_time);
        }

    }


    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt fragment instead of creating one.
        return fragments.get(position);
    }


}
