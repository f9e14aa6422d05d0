/*
 * Shows posts from PostState in a swipeable pager and keeps a backdrop image in step with the
 * selected post, starting at the position passed in the launching intent. On each page change,
 * loadBackdrop updates currentId and the backdrop, and then the favorite status is refreshed.
 * Unless the screen was opened for favorites, more posts are requested once the user is within ten
 * of the list's end. If the position no longer indexes the loaded posts, the app goes back to
 * SplashActivity instead.
 */
package com.renvotor.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.RenvoTor.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.raltalix.nativeX.Analytics;
import com.raltalix.nativeX.FeaturedMedia;
import com.raltalix.nativeX.FlagCallback;
import com.raltalix.nativeX.PageTransformer;
import com.raltalix.nativeX.PostState;
import com.raltalix.nativeX.ProductDetailActivity;
import com.raltalix.nativeX.TabPagerAdapter;
import com.raltalix.nativeX.Placeholders;
import com.venomvendor.library.AutoNotifyViewPager;

public class ReadingActivity extends ProductDetailActivity {

    AutoNotifyViewPager pager;
    /**
     * Set while a loadMore request is in flight and cleared by either callback method, so page
     * changes cannot start overlapping requests.
     */
    boolean requestPending;
    /**
     * Keeps the loading message to once per pending fetch; reset when a result arrives.
     */
    boolean loadingMore;
    private ImageView backdrop;
    /**
     * True when opened with the favorite extra, which turns off both the end-of-list message and
     * paging requests.
     */
    boolean favorite;

    @Override public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Analytics.trackEventWithDetails("ReadingActivity", PostState.getCategory(), null);
        // Defaults to the first page when the intent has no POSITION extra.
        mCurrentPosition = getIntent().getIntExtra("POSITION", 0);
        favorite = getIntent().getBooleanExtra("favorite", false);
        setContentView(R.layout.activity_reading);
        initToolbar();
        pager = (AutoNotifyViewPager) findViewById(R.id.scrolling_content_pager);
        pager.setPageTransformer(new PageTransformer());
        backdrop = (ImageView) findViewById(R.id.backdrop);
        initShareAndFavButtons();
        initCommentButton();
        items = PostState.getPosts();
        loadingMore = false;
        contentBinder = new TabPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(contentBinder);
        pager.setCurrentItem(mCurrentPosition);

        // The listener and the first favorite-status refresh are set up only when the starting
        // position is valid; otherwise loadBackdrop has already finished this activity.
        if(loadBackdrop()){
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Fires only when the last page rests fully settled (both offsets zero) while
                    // PostState reports a fetch in progress; loadingMore stops repeated scroll
                    // callbacks from showing the message again.
                    if (!favorite && position == PostState.getPosts().size() - 1 && positionOffset == 0 && positionOffsetPixels == 0 && PostState.isFetchingPosts() && !loadingMore) {
                        loadingMore = true;
                        showToast(getString(R.string.loading_more_posts));
                    }
                }

                @Override public void onPageSelected(int position) {
                    // Stored before loadBackdrop, which reads mCurrentPosition to pick the post.
                    mCurrentPosition = position;
                    if (loadBackdrop()) {
                        refreshFavStatus();
                        // Request more posts when close to the end of the list
                        if (!favorite && !requestPending && mCurrentPosition > items.size() - 10) {
                            loadMore(new FlagCallback() {
                                // The list size when this callback's last request went out.
                                int requestedSize = items.size();

                                @Override public void onResult(boolean posts) {
                                    requestPending = false;
                                    items = PostState.getPosts();
                                    loadingMore = false;
                                    // Re-checks after every result that brought new posts and
                                    // chains another request with this same callback while still
                                    // within 10 of the end. For example, with 30 items, any
                                    // position above 20 keeps requesting.
                                    if (items.size() > requestedSize && !favorite && !requestPending && mCurrentPosition > items.size() - 10) {
                                        requestedSize = items.size();
                                        loadMore(this);
                                        requestPending = true;
                                    }
                                }

                                @Override public void onError(Throwable e) {
                                    requestPending = false;
                                    Snackbar.make(pager, e.getLocalizedMessage(), Snackbar.LENGTH_SHORT).show();
                                }
                            });
                            // Set after handing off the callback, so later page selections skip
                            // this block until onResult or onError clears it.
                            requestPending = true;
                        }
                    }
                }
            });
            refreshFavStatus();
        }
    }


    /**
     * Reads the post at mCurrentPosition, so the position must be within items. A post without a
     * featured image leaves the backdrop as it was. Returns true on success.
     */
    final boolean loadBackdrop() {
        try {
            currentId = String.valueOf(items.get(mCurrentPosition).id);
            FeaturedMedia featuredMedia = items.get(mCurrentPosition).getFeaturedImage();
            if (featuredMedia != null) {
                Glide.with(getApplicationContext())
                        .load(Uri.parse(featuredMedia.getSourceUrl()))
                        .asBitmap()
                        .placeholder(Placeholders.DEFAULT)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .into(backdrop);
            }
            return true;
        } catch (IndexOutOfBoundsException ex) {
            Analytics.trackError("updateCollapsingLayout", ex.getLocalizedMessage());
            Intent intent = new Intent(this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            transitionFromRight();
            return false;
        }
    }
}
