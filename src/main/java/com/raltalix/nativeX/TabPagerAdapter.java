package com.raltalix.nativeX;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * This is ViewPager adapter for the tabs and fragments for a post section.
 */
public final class TabPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Constructor
     *
     * @param fragmentManager FragmentManager
     */
    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Return posts size
     */
    @Override
    public int getCount() {
        // The count is read from PostState on each call, giving one tab per post.
        return PostState.getPosts().size();
    }

    /**
     * Return the fragment for the selected tab.
     *
     * @param position Position
     */
    @Override
    public Fragment getItem(int position) {
        // Only the position is passed, and a new fragment is made whenever the pager asks for one.
        return SectionFragment.newInstance(position);
    }
}
