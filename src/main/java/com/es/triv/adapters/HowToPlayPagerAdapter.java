/*
 * Feeds a ViewPager six how-to-play pages, each a HowToPlayFragment built from its page position.
 */
package com.es.triv.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.es.triv.winners.HowToPlayFragment;

/**
 * a adapter class to display the how to play view in
 * viewpager
 *
 */
public class HowToPlayPagerAdapter extends FragmentPagerAdapter {

    public HowToPlayPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // Fixed page count. Positions 0 to 5 are passed to HowToPlayFragment.newInstance.
        return 6;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position yet, so
        // returning a new instance on each call is expected.
        return HowToPlayFragment.newInstance(position);
    }

}
