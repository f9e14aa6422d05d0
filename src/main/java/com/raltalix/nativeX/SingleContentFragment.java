/*
 * Shows one post in the WebFragment view, using the post assigned to the public field before the
 * view is created. An analytics event records whether a post was present.
 */
package com.raltalix.nativeX;

import android.os.Bundle;
import android.view.View;

public final class SingleContentFragment extends WebFragment {
    public Post post;

    /**
     * Returns a new instance of this fragment.
     */
    public static SingleContentFragment newInstance() {
        SingleContentFragment fragment = new SingleContentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        // Keeps the instance, and with it the assigned post, across configuration changes.
        fragment.setRetainInstance(true);

        return fragment;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The caller must set post before onViewCreated runs; if it is null, nothing is shown and
        // the event is tracked with false.
        if (post != null) {
            Analytics.trackEvent("ContentSingleFragment", "SINGLE", true);
            super.showPost(view, post);
        } else {
            Analytics.trackEvent("ContentSingleFragment", "SINGLE", false);
        }
    }
}
