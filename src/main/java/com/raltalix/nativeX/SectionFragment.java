package com.raltalix.nativeX;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

public final class SectionFragment extends WebFragment {
    /**
     * Created when the class loads, so it is tied to that thread's looper and shared by every
     * instance.
     */
    private static final Handler mHandler = new Handler();
    /** The pending showPost of this fragment's view, removed when the view goes. */
    private Runnable showPostTask;

    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static SectionFragment newInstance(int sectionNumber) {
        SectionFragment fragment = new SectionFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);

        fragment.setRetainInstance(true);

        return fragment;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Analytics.trackEvent("ContentFragment", "MULTIPLE", true);

        // Show the post for this section after a short delay
        mHandler.postDelayed(showPostTask = new Runnable() {
            @Override
            public void run() {
                int postNumber = getArguments().getInt("section_number");
                Post content = PostState.getPosts().get(postNumber);

                SectionFragment.super.showPost(view, content);
            }
        }, 500);
    }

    @Override
    public void onDestroyView() {
        mHandler.removeCallbacks(showPostTask);
        super.onDestroyView();
    }
}
