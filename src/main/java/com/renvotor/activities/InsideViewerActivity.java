/*
 * Shows a single post: the post is identified by a slug or numeric id taken from intent extras or
 * from a viewed link, looked up in the local database and, when absent, fetched through
 * PostHandler and then re-read from the database. handleIntent runs for both the first and any
 * later intent, records referrer analytics for viewed links, and decides between loading a post,
 * returning to the main screen or showing recent posts. loadPost turns the stored JSON into a Post
 * and bindContent fills the pager and backdrop image from it. Back and up navigation return to
 * MainActivity by default, or rebuild the parent stack when needed.
 */
package com.renvotor.activities;

import android.content.Intent;
import android.net.ParseException;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ImageView;

import com.RenvoTor.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.raltalix.nativeX.Analytics;
import com.raltalix.nativeX.ApiClient;
import com.raltalix.nativeX.ApiConstants;
import com.raltalix.nativeX.AppUri;
import com.raltalix.nativeX.ArticlePagerAdapter;
import com.raltalix.nativeX.Categories;
import com.raltalix.nativeX.ContentPageTransformer;
import com.raltalix.nativeX.FeaturedMedia;
import com.raltalix.nativeX.FlagCallback;
import com.raltalix.nativeX.Post;
import com.raltalix.nativeX.PostHandler;
import com.raltalix.nativeX.PostState;
import com.raltalix.nativeX.ProductDetailActivity;
import com.raltalix.nativeX.StoredPost;
import com.raltalix.nativeX.StringHelper;
import com.venomvendor.library.AutoNotifyViewPager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InsideViewerActivity extends ProductDetailActivity {

    /**
     * Slug of the post to show; when set it takes precedence over the numeric id in handleIntent.
     */
    String slug;
    /**
     * Read from the "callback" extra and true when the extra is absent, so by default back always
     * leads to MainActivity.
     */
    private boolean returnToMainOnBack;

    private AutoNotifyViewPager viewPager;
    private Post post;
    private ImageView backdropImage;
    private String mTitle;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading);

        // for analytics
        Analytics.trackEventWithDetails(InsideViewerActivity.class.getSimpleName(), null, null);

        returnToMainOnBack = getIntent().getBooleanExtra("callback", true);
        initToolbar();

        viewPager = (AutoNotifyViewPager) findViewById(R.id.scrolling_content_pager);
        viewPager.setPageTransformer(new ContentPageTransformer());

        backdropImage = (ImageView) findViewById(R.id.backdrop);

        initShareAndFavButtons();
        initCommentButton();
        // Runs before any post is loaded, so the pager first gets an adapter built with a null
        // post and no backdrop; loadPost binds again once data exists.
        bindContent();
        handleIntent(getIntent());

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (intent != null) {
            mTitle = intent.getStringExtra("TITLE");
            // Titles over 14 characters are cut and trimmed, then "..." is appended: "Breaking
            // news today" becomes "Breaking news...".
            if (mTitle != null && mTitle.length() > 14) {
                mTitle = mTitle.substring(0, 14).trim() + "...";
            }

            slug = intent.getStringExtra("NEW_SLUG");
            currentId = intent.getStringExtra("POST_ID");
            String action = intent.getAction();

            // Link handling runs only for ACTION_VIEW and only when POST_ID is missing or not all
            // digits; a usable numeric POST_ID makes the condition compare against null, so the
            // link data is skipped.
            if (Intent.ACTION_VIEW.equals(StringHelper.isEmpty(currentId) || !TextUtils.isDigitsOnly(currentId) ? action : null)) {

                final Uri referrer = getReferrer();
                if (referrer != null) {
                    if ("http".equals(referrer.getScheme()) || "https".equals(referrer.getScheme())) {
                        Analytics.trackCustomDetails("REFERRER_BROWSER", referrer.getHost(), intent.getData().toString());
                    } else if ("android-app".equals(referrer.getScheme())) {
                        // the referrer must be a canonical android-app URI
                        try {
                            // Any failed check below throws IllegalArgumentException, which the
                            // catch swallows, so a malformed or non-canonical app referrer
                            // produces no analytics event.
                            final AppUri appUri = new AppUri(referrer);
                            if (!"android-app".equals(appUri.uri.getScheme())) {
                                throw new IllegalArgumentException("android-app scheme is required.");
                            }
                            if (TextUtils.isEmpty(appUri.uri.getAuthority())) {
                                throw new IllegalArgumentException("Package name is empty.");
                            }
                            // Canonical means that rebuilding the URI from its package and deep
                            // link gives back an equal URI.
                            final Uri canonicalUri = AppUri.create(appUri.uri.getAuthority(), appUri.getDeepLinkUri()).uri;
                            if (!appUri.uri.equals(canonicalUri)) {
                                throw new IllegalArgumentException("URI is not canonical.");
                            }
                            final String appPackage = appUri.uri.getAuthority();
                            // The two named packages get their own event names; every other
                            // package falls into the unknown bucket.
                            if ("com.google.android.googlequicksearchbox".equals(appPackage)) {
                                // A referrer naming only the package carries no deep link host.
                                final Uri deepLink = appUri.getDeepLinkUri();
                                Analytics.trackCustomDetails("REFERRER_DEEP_LINK_G_APP", deepLink == null ? appPackage : deepLink.getHost(), intent.getData().toString());
                            } else if ("com.google.appcrawler".equals(appPackage)) {
                                Analytics.trackCustomDetails("REFERRER_DEEP_LINK_CRAWLER", appPackage, intent.getData().toString());
                            } else {
                                Analytics.trackCustomDetails("REFERRER_DEEP_LINK_UNKNOWN", appPackage, intent.getData().toString());
                            }
                        } catch (IllegalArgumentException e) {
                            // Not reported; the post still loads.
                        }
                    }
                }

                // The link's last path segment replaces any slug from the extras, so
                // "/news/my-post" is looked up as "my-post".
                slug = intent.getData().getLastPathSegment();

                // With no path segment (any POST_ID here is missing or not all digits), the "p"
                // query parameter is tried first, then the idKey parameter. Only an all-digit
                // value is accepted.
                if (slug == null) {
                    currentId = intent.getData().getQueryParameter("p");
                    if (StringHelper.isEmpty(currentId) || !TextUtils.isDigitsOnly(currentId)) {
                        currentId = intent.getData().getQueryParameter(ApiConstants.idKey);
                        if (StringHelper.isEmpty(currentId) || !TextUtils.isDigitsOnly(currentId)) {
                            goToRecentPosts();
                            return;
                        }
                    }
                } else {
                    // A last segment that matches a category id, ignoring case, names a category
                    // page rather than a post, so the main screen is shown instead.
                    for (String id : Categories.categoryIds) {
                        if (id.equalsIgnoreCase(slug)) {
                            returnToMain();
                            return;
                        }
                    }
                }
            }
        }
        // Each branch checks the local database first and calls the network only on a miss; the
        // callbacks only re-read the database, so a post appears only if it has been stored there
        // by then.
        if (slug != null) {
            StoredPost savedPost = database.where(StoredPost.class).equalTo("slug", slug).findFirst();
            if (savedPost != null) {
                loadPost(savedPost);
            } else {
                final Map<String, String> params = new HashMap<>();
                params.put(ApiConstants.slugKey, slug);
                PostHandler.getInstance().loadSinglePost(
                        params, new FlagCallback() {
                            @Override
                            public void onResult(boolean value) {
                                final StoredPost savedPost = database.where(StoredPost.class).equalTo("slug", slug).findFirst();
                                if (savedPost != null) {
                                    loadPost(savedPost);
                                } else {
                                    // A successful request that still leaves no stored row is
                                    // treated as an error: this screen closes and recent posts
                                    // open.
                                    showErrorAndFinish("Unknown Error");
                                    goToRecentPosts();
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                showErrorAndFinish(throwable.getLocalizedMessage());
                                goToRecentPosts();
                            }
                        });
            }
        } else if (currentId != null) {
            StoredPost savedPost = database.where(StoredPost.class).equalTo("_id", Integer.parseInt(currentId)).findFirst();
            if (savedPost != null) {
                loadPost(savedPost);
            } else {
                final Map<String, String> params = new HashMap<>();
                params.put(ApiConstants.idKey, currentId);
                PostHandler.getInstance().loadSinglePost(
                        params, new FlagCallback() {
                            @Override
                            public void onResult(boolean value) {
                                final StoredPost savedPost = database.where(StoredPost.class).equalTo("_id", Integer.parseInt(currentId)).findFirst();
                                if (savedPost != null) {
                                    loadPost(savedPost);
                                } else {
                                    showErrorAndFinish("Unknown Error");
                                    goToRecentPosts();
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                showErrorAndFinish(throwable.getLocalizedMessage());
                                goToRecentPosts();
                            }
                        });
            }
        } else {
            // Reached when neither a slug nor an id was found, for example an intent with no
            // extras and no link.
            showErrorAndFinish("Unknown Error");
            goToRecentPosts();
        }
    }

    /**
     * Sets the shared title to "Recent Posts" before opening MainActivity; NEW_TASK with
     * CLEAR_TASK replaces the whole task, so this screen goes away without an explicit finish.
     */
    final void goToRecentPosts() {
        PostState.setTitle("Recent Posts");
        final Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mainIntent);
        transitionFromRight();
    }

    /**
     * Replaces the shown data with one post: title, slug and id are refreshed from the parsed post
     * and the list is reset to that single item at position 0.
     */
    private void loadPost(StoredPost savedPost) {
        try {
            post = ApiClient.getObjectMapper().readValue(savedPost.getJson(), Post.class);

            mTitle = post.title.rendered;
            slug = post.slug;

            currentId = String.valueOf(post.id);

            mCurrentPosition = 0;

            items = new ArrayList<>(1);
            items.add(post);
        } catch (IOException e) {
            Analytics.trackError("getDeviceInfo", e.getLocalizedMessage());
            return;
        }
        bindContent();
    }

    final void showErrorAndFinish(final String error) {
        showToast(error);
        finish();
        transitionFromLeft();
    }

    private void bindContent() {
        // A new adapter is built on every call, so each bind replaces the pager's pages rather
        // than adding to them.
        final ArticlePagerAdapter adapter = new ArticlePagerAdapter(getSupportFragmentManager(), post);
        viewPager.setAdapter(adapter);

        if (post != null) {
            final FeaturedMedia featuredMedia = post.getFeaturedImage();
            // The backdrop is loaded only when the post has a featured image; otherwise the
            // previous image is left in place.
            if (featuredMedia != null) {
                Glide.with(this)
                        .load(Uri.parse(featuredMedia.getSourceUrl()))
                        .centerCrop()
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .crossFade()
                        .into(backdropImage);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnFlag = false;

        // Identifying the id of the option item
        // that has been selected
        final int id = item.getItemId();

        // The toolbar's up arrow takes the same path as the back key, so both obey
        // returnToMainOnBack.
        if (id == android.R.id.home) {
            onBackPressed();
            returnFlag = true;
        } else {
            // Let the superclass handle any other item
            returnFlag = super.onOptionsItemSelected(item);
        }

        // return the boolean variable
        return returnFlag;
    }

    /**
     * Unlike goToRecentPosts it leaves the stored title alone and calls finish itself before the
     * left transition.
     */
    private void returnToMain() {
        final Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mainIntent);
        finish();
        transitionFromLeft();
    }

    @Override
    public void onBackPressed() {
        final Intent upIntent = NavUtils.getParentActivityIntent(this);
        // With the flag cleared, the parent stack is rebuilt when the platform says up must
        // recreate the task, for example when the post was opened from another app; otherwise the
        // default back runs.
        if (returnToMainOnBack) {
            returnToMain();
        } else if (NavUtils.shouldUpRecreateTask(this, upIntent)) {
            TaskStackBuilder.create(this).addNextIntentWithParentStack(upIntent).startActivities();
            transitionFromLeft();
        } else {
            super.onBackPressed();
            transitionFromLeft();
        }
    }

    @Override
    public Uri getReferrer() {
        final Intent intent = getIntent();
        if (intent == null)
            return null;

        final String referrer = intent.getStringExtra(Intent.EXTRA_REFERRER_NAME);
        if (referrer != null) {
            try {
                return Uri.parse(referrer);
            } catch (ParseException e) {
                Analytics.trackError("getDeviceInfo", e.getLocalizedMessage());
                return null;
            }
        }

        return null;
    }

}
