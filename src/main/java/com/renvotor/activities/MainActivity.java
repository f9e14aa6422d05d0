/*
 * Main post-list screen: a RecyclerView whose items in this class always come from PostState,
 * which PostRepository, PostHandler and the local database fill for recent posts, a category, a
 * search or favourites. onCreate wires the views, the drawer and the paging scroll listener,
 * checks runtime permissions, then hands the launch intent to handleIntent, which either opens a
 * category slug or starts a general refresh through loadPosts. Drawer choices, search submissions
 * and network callbacks all end by pushing PostState's posts into the shared adapter, which
 * updateAdapter creates lazily, so each path first makes sure it exists. Paging runs through
 * loadMoreIfNeeded only while the scroll listener is attached; onResume and onPause attach and
 * detach it, and favourites mode keeps it off.
 */
package com.renvotor.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.RenvoTor.R;
import com.renvotor.ui.MGTextView;
import com.raltalix.nativeX.Analytics;
import com.raltalix.nativeX.ApiConstants;
import com.raltalix.nativeX.ArticleListAdapter;
import com.raltalix.nativeX.BaseDialogActivity;
import com.raltalix.nativeX.Categories;
import com.raltalix.nativeX.FlagCallback;
import com.raltalix.nativeX.OnItemClickListener;
import com.raltalix.nativeX.PermissionDeniedListener;
import com.raltalix.nativeX.PermissionRetryListener;
import com.raltalix.nativeX.PermissionRetryRunnable;
import com.raltalix.nativeX.PostHandler;
import com.raltalix.nativeX.PostRepository;
import com.raltalix.nativeX.PostState;
import com.raltalix.nativeX.QueryResult;
import com.raltalix.nativeX.SearchRepository;
import com.raltalix.nativeX.StoredPost;
import com.raltalix.nativeX.StringHelper;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MainActivity extends BaseDialogActivity {
    /**
     * Read by loadMoreIfNeeded to find the last visible item position.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Paging listener, added and removed in several places; onNavigationItemSelected removes it
     * before adding so it is not registered twice.
     */
    private RecyclerView.OnScrollListener scrollListener;
    private RecyclerView recyclerView;
    LinearLayout emptyView;
    MGTextView emptyViewDesc;

    /**
     * Null until updateAdapter first runs; rebuilt when updateAdapter gets true or onResume finds
     * a search was active.
     */
    ArticleListAdapter adapter;
    /**
     * True only while favourites are displayed; it sets the adapter's reachedEnd, is passed to
     * ReadingActivity and makes onResume re-query favourites.
     */
    boolean favoritesShown;
    /**
     * Suppresses the no-new-posts snackbar for the first loadPosts result only, then stays false.
     */
    boolean firstLoad = true;

    /**
     * An intent delivered to the running activity goes through the same slug handling as the
     * launch intent.
     */
    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Analytics.trackEventWithDetails(MainActivity.class.getSimpleName(), "All", null);

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);

        layoutManager = new LinearLayoutManager(this);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        progressSpinner = (ProgressBar) findViewById(R.id.progress_spinner);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);

        swipeRefresh.setColorSchemeResources(
                R.color.color0, R.color.color1,
                R.color.color2, R.color.color3, R.color.orange);
        swipeRefresh.setOnRefreshListener(() -> {
            // Mode 2 is a search: there is nothing to reload from the network
            if (PostState.getMode() != 2) {
                loadPosts(PostState.getCategory());
            } else {
                stopRefreshing();
            }
        });

        emptyView = (LinearLayout) findViewById(R.id.empty_view);
        emptyViewDesc = (MGTextView) findViewById(R.id.empty_view_desc);
        MGTextView goBackButton = (MGTextView) findViewById(R.id.empty_view_go_back);
        // Bound only when the layout has this view; it leaves an empty or filtered result by
        // showing all stored posts as Recent Posts.
        if (goBackButton != null) {
            goBackButton.setOnClickListener(v -> {
                PostState.clearFilter();
                PostRepository.getInstance().refresh(null);
                adapter.replaceItems(PostState.getPosts());
                PostState.setTitle("Recent Posts");
                setTitle(PostState.getTitle());
                emptyView.setVisibility(View.GONE);
            });
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        super.setupNavigation();

        // Every scroll state change, such as the list settling after a fling, asks
        // loadMoreIfNeeded whether another page is needed; the listener is attached elsewhere, not
        // here.
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                loadMoreIfNeeded();
            }
        };

        // Verify that the user has granted permissions
        final String[] permissions = super.requiredPermissions;
        boolean success = true;
        // Runtime permissions exist only from Android M on; below that success stays true and the
        // adapter is built at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> ungranted = findUngrantedPermissions(permissions);
            if (!ungranted.isEmpty()) {
                success = false;
                String[] array = ungranted.toArray(new String[ungranted.size()]);
                Analytics.trackCustomDetails("MainActivityViews", "PENDING_PERMISSIONS", Arrays.toString(array));
                // Only the external storage permission decides between the rationale dialog and a
                // retry posted 2000 ms later, even when other permissions are also missing.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showDialog(getString(R.string.required_permission),
                            getString(R.string.external_storage_1),
                            new PermissionRetryListener(this, array));
                } else {
                    Analytics.trackCustomDetails("SUCCESS", "PENDING_PERMISSIONS", "RETRY");
                    new Handler().postDelayed(new PermissionRetryRunnable(this, array), 2000);
                }
            }
        }

        // While permissions are pending, no adapter is created here. The loadPosts callback, or
        // a category, recent-posts or favourites choice, creates it later through updateAdapter.
        if (success) {
            Analytics.trackCustomDetails(MainActivity.class.getSimpleName(), "PENDING_PERMISSIONS", "PERMISSION_GRANTED_AUTO");
            updateAdapter(false);
        }

        // Runs even while permissions are pending, so a category or general refresh starts either
        // way.
        handleIntent(getIntent());
    }

    /**
     * Looks up the NEW_SLUG extra in Categories.categorySlugs by linear search and uses the
     * matching index into the parallel name and id arrays; a slug found at index 3 loads category
     * 3 with a spinner, while a missing extra or unknown slug falls back to loadPosts(null) for
     * all categories.
     */
    private void handleIntent(Intent intent) {
        int position = -1;
        String slug;
        if (intent != null && (slug = intent.getStringExtra("NEW_SLUG")) != null) {
            for (int i = 0, length = Categories.categorySlugs.length; i < length; i++) {
                if (slug.equals(Categories.categorySlugs[i])) {
                    position = i;
                    break;
                }
            }
        }
        if (position != -1) {
            String title = Categories.categoryNames[position];
            Analytics.trackCustomDetails(MainActivity.class.getSimpleName(), title, "FROM_URL");
            showProgress();
            loadCategory(position);
        } else {
            loadPosts(null);
        }
    }

    /**
     * Asks only for posts newer than what is stored: when the repository holds posts for this
     * category, the first stored result's GMT date becomes the published-after filter and the page
     * size is set to newPostsPerRequest. With nothing stored, only the category is sent, or no
     * filter at all when category is null.
     */
    final void loadPosts(String category) {
        PostHandler handler = PostHandler.getInstance();
        FlagCallback callback = new FlagCallback() {
            @Override public void onResult(boolean error) {
                MainActivity.this.stopRefreshing();
                // The flag goes straight to updateAdapter, so an error result rebuilds the adapter
                // instead of swapping its items.
                MainActivity.this.updateAdapter(error);
                if (PostState.isEmptyRefresh() && !firstLoad) {
                    Snackbar.make(swipeRefresh, "No new posts", Snackbar.LENGTH_SHORT).show();
                }
                firstLoad = false;
            }

            @Override public void onError(Throwable t) {
                MainActivity.this.stopRefreshing();
            }
        };

        PostRepository repository = PostRepository.getInstance();
        QueryResult<StoredPost> result = repository.queryPostsByCategory(category);
        Map<String, String> parameters = new HashMap<>();
        if (category != null) {
            parameters.put(ApiConstants.categoryKey, category);
        }
        if (!result.isEmpty()) {
            StoredPost post = result.first();
            StringBuilder builder = new StringBuilder();
            builder.append("Latest Post Date is [after] : ");
            builder.append(post.getDateGmt());
            parameters.put(ApiConstants.publishedAfterKey, post.getDateGmt());
            parameters.put(ApiConstants.resultSizeKey, ApiConstants.newPostsPerRequest);
        }

        // Offline, onError is called directly so the refresh spinner still stops and no request is
        // made.
        if (PostHandler.isNetworkAvailable()) {
            // Cleared before each request so a value left from an earlier refresh cannot trigger
            // the snackbar.
            PostState.setEmptyRefresh(false);
            handler.requestPosts(parameters, callback, true);
        } else {
            Analytics.trackCustomDetails("NetworkHandler", "ERROR", "NEW_DATA:No Internet Connection");
            callback.onError(new Throwable("No Internet Connection"));
        }
    }

    /**
     * Loads another page when the last visible item is within ten of the end: with 30 items, index
     * 21 triggers (21 > 20) and index 20 does not. Each successful page updates the adapter and
     * checks again, so a tall screen can chain several pages; nothing happens without an adapter.
     */
    final void loadMoreIfNeeded() {
        int lastItem = layoutManager.findLastVisibleItemPosition();
        if (adapter != null && lastItem > adapter.getItemCount() - 10) {
            loadMore(new FlagCallback() {
                @Override public void onResult(boolean favorites) {
                    MainActivity.this.updateAdapter(false);
                    MainActivity.this.loadMoreIfNeeded();
                }

                @Override public void onError(Throwable t) {
                    // IOExceptions whose message contains CANCEL are ignored and leave the
                    // progress indicator to the request that replaced the cancelled one; any other
                    // error is shown and hides progress.
                    if (!(t instanceof IOException) || !t.getLocalizedMessage().contains("CANCEL")) {
                        Snackbar.make(swipeRefresh, t.getLocalizedMessage(), Snackbar.LENGTH_SHORT).show();
                        hideProgress();
                    }
                }
            });
        }
    }

    /**
     * Creates a new adapter when none exists or the flag is true, otherwise swaps PostState's
     * posts into the existing one with setItems. The flag is the error value from loadPosts and
     * false everywhere else. Each call installs a click listener that opens ReadingActivity with
     * the clicked position and whether favourites are showing.
     */
    final void updateAdapter(boolean favorites) {
        if (adapter == null || favorites) {
            adapter = new ArticleListAdapter(this);
            // A new adapter starts marked as ended in favourites mode, since favourites are not
            // paged.
            adapter.reachedEnd = favoritesShown;
            recyclerView.setAdapter(adapter);
            adapter.replaceItems(PostState.getPosts());
            recyclerView.invalidate();
        } else {
            adapter.setItems(PostState.getPosts());
        }
        adapter.itemClickListener = new OnItemClickListener() {
            @Override public void onItemClick(int position) {
                Intent readingIntent = new Intent(MainActivity.this, ReadingActivity.class);
                readingIntent.putExtra("POSITION", position);
                readingIntent.putExtra("favorite", favoritesShown);
                startActivity(readingIntent);
                transitionFromRight();
            }
        };
    }

    /**
     * Only request code 255 is handled and only the first grant result is checked; a grant resumes
     * paging, a denial shows the denied dialog.
     */
    @Override public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == 255) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Analytics.trackCustomDetails("SUCCESS", "PENDING_PERMISSIONS", "PERMISSION_GRANTED");
                loadMoreIfNeeded();
            } else {
                Analytics.trackError("PENDING_PERMISSIONS", "PERMISSIONS_DENIED");
                showDialog(getString(R.string.required_permission),
                        "Techly requires access to \"External Storage\" to load images.",
                        new PermissionDeniedListener(this));
            }
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After returning from request 250, all required permissions are re-checked and paging
        // resumes only when none is still missing.
        if (requestCode == 250) {
            List<String> ungranted = findUngrantedPermissions(requiredPermissions);
            if (ungranted.isEmpty()) loadMoreIfNeeded();
        }
    }

    final void stopRefreshing() {
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Menu items carry a POSITION extra: -3 opens settings, -2 the feedback screen, -1 favourites,
     * 0 or a missing extra recent posts, and any other value a category index. favoritesShown is
     * reset first so every other choice leaves favourites mode; the result is always true, since
     * showFavorites returns true.
     */
    @Override public final boolean onNavigationItemSelected(MenuItem menuItem) {
        boolean res = true;
        emptyView.setVisibility(View.GONE);
        showProgress();
        int position = menuItem.getIntent().getIntExtra("POSITION", 0);
        favoritesShown = false;
        if (position == -3) {
            startActivity(new Intent(this, SettingsActivity.class));
            transitionFromRight();
            closeDrawer();
            hideProgress();
        } else if (position == -2) {
            startActivity(new Intent(this, ReachUsActivity.class));
            transitionFromRight();
            closeDrawer();
            hideProgress();
        } else if (position == -1) {
            favoritesShown = true;
            res = showFavorites();
        } else {
            if (position == 0) {
                showRecentPosts();
            } else {
                loadCategory(position);
            }

            // Both branches above create the adapter if needed, so it is non-null here; refresh
            // and paging are switched back on after favourites turned them off, and reachedEnd is
            // false.
            swipeRefresh.setEnabled(true);
            recyclerView.removeOnScrollListener(scrollListener);
            recyclerView.addOnScrollListener(scrollListener);
            adapter.reachedEnd = favoritesShown;

            closeDrawer();
        }
        return res;
    }

    /**
     * Serves a category from the database when more than minPostsRequired posts are stored for its
     * slug, otherwise fetches it by id from the network and cancels any earlier request. Only the
     * database path selects the category id in PostState and clears search history; the network
     * path shows the posts and then checks for more pages.
     */
    private void loadCategory(int position) {
        String title = Categories.categoryNames[position];
        String id = Categories.categoryIds[position];
        String slug = Categories.categorySlugs[position];
        // Needed when handleIntent runs before permissions let onCreate build the adapter.
        if (adapter == null) updateAdapter(false);
        PostState.setTitle(title);
        PostRepository repository = PostRepository.getInstance();
        QueryResult result = repository.queryPostsByCategory(slug);
        // If minPostsRequired were 5, six stored posts would come from the database and five would
        // go to the network.
        if (result.size() > ApiConstants.config.minPostsRequired) {
            PostRepository.getInstance().refresh(slug);
            adapter.replaceItems(PostState.getPosts());
            hideProgress();
            setTitle(PostState.getTitle());
            PostState.selectCategory(id);
            SearchRepository.getInstance().clearSearchHistory();
            Analytics.trackEventWithDetails(MainActivity.class.getSimpleName(), title, "FROM_DB");
        } else {
            PostHandler handler = PostHandler.getInstance();
            handler.withCancelPrevious().loadCategory(id, new FlagCallback() {
                @Override public void onResult(boolean arg) {
                    Analytics.trackEventWithDetails(MainActivity.class.getSimpleName(), PostState.getTitle(), "FROM_NET");
                    adapter.replaceItems(PostState.getPosts());
                    loadMoreIfNeeded();
                    hideProgress();
                    setTitle(PostState.getTitle());
                }

                @Override public void onError(Throwable t) {
                    if (!(t instanceof IOException) || !t.getLocalizedMessage().contains("CANCEL")) {
                        Snackbar.make(swipeRefresh, t.getLocalizedMessage(), Snackbar.LENGTH_SHORT).show();
                        hideProgress();
                    }
                }
            });
        }
    }

    /**
     * Clears any category or search filter, has the repository refresh with no category and shows
     * the resulting posts under the Recent Posts title.
     */
    private void showRecentPosts() {
        if (adapter == null) updateAdapter(false);
        PostState.clearFilter();
        PostRepository.getInstance().refresh(null);
        adapter.replaceItems(PostState.getPosts());

        PostState.setTitle("Recent Posts");
        hideProgress();
        setTitle(PostState.getTitle());
        Analytics.trackEventWithDetails(MainActivity.class.getSimpleName(), "All", "FROM_DB");
    }

    /**
     * Reads favourite posts from the local database, newest date first. With none, it falls back
     * to recent posts and leaves favourites mode; otherwise the posts go through parseAndStore,
     * the adapter shows PostState's posts, and paging and pull-to-refresh are turned off since the
     * list is complete. Always returns true.
     */
    private boolean showFavorites() {
        if (adapter == null) updateAdapter(false);
        QueryResult posts = database.where(StoredPost.class).equalTo("favorite", Boolean.valueOf(true))
                .findAllSorted("date", PostRepository.sortDescending);
        if (posts.isEmpty()) {
            favoritesShown = false;
            showRecentPosts();
            Analytics.trackSuccess("FAVORITE", false);

        } else {
            Analytics.trackSuccess("FAVORITE", true);
            PostRepository.getInstance().parseAndStore(posts);
            recyclerView.removeOnScrollListener(scrollListener);
            adapter.reachedEnd = favoritesShown;
            adapter.replaceItems(PostState.getPosts());
            PostState.setTitle("Favorites");
            setTitle(PostState.getTitle());
            swipeRefresh.setEnabled(false);
        }
        hideProgress();
        closeDrawer();
        return true;
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        final MenuItem item = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override public boolean onQueryTextSubmit(String query) {
                if (!StringHelper.isEmpty(query)) {
                    emptyView.setVisibility(View.GONE);
                    query = StringHelper.trimOrEmpty(query);
                    // Capitalises only the first character, so android tips becomes Android tips;
                    // PostState's title is set to it and shown once results arrive.
                    query = query.substring(0, 1).toUpperCase(Locale.getDefault()) + query.substring(1);

                    TextUtils.getCapsMode(query, 0, InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

                    PostState.setTitle(query);
                    // The action bar reads Searching... until a result restores the query title.
                    MainActivity.this.setTitle("Searching...");
                    showProgress();

                    SearchRepository.getInstance().clearSearchHistory();
                    PostHandler handler = PostHandler.getInstance();
                    handler.withCancelPrevious().loadSearch(query, new FlagCallback() {
                        @Override public void onResult(boolean arg) {
                            Analytics.trackSearch(PostState.getSearchQuery(), true, null);
                            // An empty result marks the list as ended so no paging is tried and
                            // shows the empty view with the query; otherwise further pages may be
                            // loaded.
                            adapter.reachedEnd = PostState.getPosts().isEmpty();
                            adapter.replaceItems(PostState.getPosts());
                            if (PostState.getPosts().isEmpty()) {
                                emptyView.setVisibility(View.VISIBLE);
                                emptyViewDesc.setText(
                                        String.format(getString(R.string.no_results_found),
                                                PostState.getSearchQuery()));
                            } else {
                                loadMoreIfNeeded();
                            }
                            hideProgress();
                            MainActivity.this.setTitle(PostState.getTitle());
                        }

                        @Override public void onError(Throwable t) {
                            Analytics.trackSearch(PostState.getSearchQuery(), false, t.getLocalizedMessage());
                            if (!(t instanceof IOException) || !t.getLocalizedMessage().contains("CANCEL")) {
                                Snackbar.make(swipeRefresh, t.getLocalizedMessage(), Snackbar.LENGTH_SHORT).show();
                                MainActivity.this.hideProgress();
                            }
                        }
                    });
                }
                // The search view collapses after every submit, empty ones included, and returning
                // false leaves SearchView's default submit handling in place.
                if (!searchView.isIconified()) {
                    searchView.setIconified(true);
                }
                item.collapseActionView();
                return false;
            }

            @Override public boolean onQueryTextChange(String query) {
                return false;
            }
        });
        return true;
    }

    /**
     * Favourites are re-queried on each resume so the list matches the database; otherwise the
     * paging listener removed in onPause is added back. If a search was active, the adapter is
     * discarded and rebuilt from PostState's posts, and the flag is cleared.
     */
    @Override protected void onResume() {
        super.onResume();
        if (favoritesShown) {
            showFavorites();
        } else {
            recyclerView.addOnScrollListener(scrollListener);
        }
        if (PostState.isSearchActive()) {
            adapter = null;
            updateAdapter(false);
            PostState.setSearchActive(false);
        }
    }

    /**
     * Paging stops while the screen is hidden; onResume adds the listener back.
     */
    @Override protected void onPause() {
        super.onPause();
        recyclerView.removeOnScrollListener(scrollListener);
    }
}
