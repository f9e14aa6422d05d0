package com.raltalix.nativeX;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * ViewPager adapter which displays a single post.
 */
public final class ArticlePagerAdapter extends FragmentStatePagerAdapter {

    private final Post post;

    /**
     * Constructor
     *
     * @param fragmentManager FragmentManager
     */
    public ArticlePagerAdapter(FragmentManager fragmentManager, Post post) {
        super(fragmentManager);
        // This is the single post shown by the only page.
        this.post = post;
    }

    /**
     * Return the number of pages.
     */
    @Override
    public int getCount() {
        // The pager always has exactly one page, at position 0.
        return 1;
    }

    /**
     * Return the fragment that shows the post.
     *
     * @param position Position
     */
    @Override
    public Fragment getItem(int position) {
        SingleContentFragment fragment = SingleContentFragment.newInstance();
        // The post is set directly on the fragment's field after newInstance rather than passed in
        // its arguments.
        fragment.post = post;
        return fragment;
    }
}
