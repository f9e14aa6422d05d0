/*
 * Runs MainActivity against a fresh NewsServer per test and a class-wide event collector, with
 * storage permission granted and the first ten posts laid out before each test. awaitRows is the
 * shared wait: it ties the adapter's item count to the expected posts, then lays the list out at
 * 480 by 800 so rows can be read by position. The tests cover refresh and paging, the drawer,
 * search, row actions, the reader, the storage permission flow and collector events.
 */
package com.renvotor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.RenvoTor.R;
import com.raltalix.nativeX.AppRule;
import com.raltalix.nativeX.CollectorRule;
import com.raltalix.nativeX.Database;
import com.raltalix.nativeX.NewsServerRule;
import com.raltalix.nativeX.PostState;
import com.raltalix.nativeX.Screens;
import com.raltalix.nativeX.StoredPost;

import com.fasterxml.jackson.databind.JsonNode;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public final AppRule app = new AppRule();
    @Rule
    public final NewsServerRule news = new NewsServerRule();
    @ClassRule
    public static final CollectorRule collector = new CollectorRule();
    /**
     * Both fields are set again by openTheList before each test.
     */
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void openTheList() throws Exception {
        // Granted before the activity is built so the list opens without a permission prompt; the
        // permission test denies it again for its own activities.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = (RecyclerView) main.findViewById(R.id.recyclerView);
        awaitRows(10);
    }

    private void awaitRows(int posts) throws Exception {
        // The adapter holds one row more than the posts while more pages may follow: ten posts
        // with reachedEnd false give 11 items, and with reachedEnd true give 10.
        NewsServerRule.await(() -> main.adapter != null && main.adapter.getItemCount() == posts + (main.adapter.reachedEnd ? 0 : 1));
        // Exact 480 by 800 measurement and layout create holders for the rows that fit, which
        // findViewHolderForAdapterPosition needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private String rowTitle(int position) {
        // Only rows inside the laid-out area have a holder; for any other position this throws a
        // NullPointerException.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.list_home_title)).getText().toString();
    }

    @Test
    public void recentPostsAreListedRefreshedAndExtended() throws Exception {
        assertEquals("Pocket phone with a week of battery", rowTitle(0));
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(((TextView) row.findViewById(R.id.list_home_date)).getText().toString().startsWith("Published on "));
        assertNotNull(row.findViewById(R.id.list_home_img));

        SwipeRefreshLayout swipe = (SwipeRefreshLayout) main.findViewById(R.id.swipeRefreshLayout);
        // The refresh listener is read from SwipeRefreshLayout's private mListener field so the
        // refresh runs without a touch gesture; this breaks if that field is renamed.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The test waits for the adapter to become a different instance, which marks the refresh
        // as finished.
        Object before = main.adapter;
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        NewsServerRule.await(() -> before != main.adapter);
        // The copied data has nothing newer, so the refresh comes back empty and the screen says
        // so.
        assertTrue(PostState.isEmptyRefresh());
        assertNotNull(Screens.findText(main.getWindow().getDecorView(), "No new posts"));

        // Flinging to the bottom asks for the next page; more than 20 items means it arrived, and
        // index 16 lies past the first ten posts.
        list.fling(0, 8000);
        NewsServerRule.await(() -> main.adapter.getItemCount() > 20);
        assertEquals("Compact phone returns with a headphone jack", PostState.getPosts().get(16).title.rendered);
    }

    @Test
    public void drawerEntriesOpenCategoriesRecentFavouritesAndTheSideScreens() throws Exception {
        NavigationView drawer = (NavigationView) main.findViewById(R.id.nav_view);
        // Index 0 is Recent Posts, 1 to 8 are categories, 9 is Favorites, and 10 and 11 open the
        // side screens.
        assertEquals(12, drawer.getMenu().size());
        for (int position = 1; position <= 8; position++) {
            main.onNavigationItemSelected(drawer.getMenu().getItem(position));
            String category = drawer.getMenu().getItem(position).getTitle().toString();
            // Each category's page is followed by a request for an older page, which comes back empty.
            NewsServerRule.await(() -> category.contentEquals(main.getTitle()) && PostState.isEmptyResults() && !PostState.isFetchingPosts());
            // Each category in the copied data yields three posts.
            awaitRows(3);
        }
        // The first row now belongs to the last category chosen, item 8.
        assertEquals("Why phone cases keep getting thicker", rowTitle(0));

        main.onNavigationItemSelected(drawer.getMenu().getItem(0));
        assertEquals("Recent Posts", main.getTitle());
        // The expected count is read from PostState rather than fixed.
        awaitRows(PostState.getPosts().size());

        // With no favourite stored, choosing Favorites leaves the title at Recent Posts.
        main.onNavigationItemSelected(drawer.getMenu().getItem(9));
        assertEquals("Recent Posts", main.getTitle());
        // findFirst must find post 1003, which the earlier loads stored, and it is marked inside a
        // transaction.
        Database.getDefaultInstance().executeTransaction(database -> database.where(StoredPost.class).equalTo("_id", 1003).findFirst().setFavorite(true));
        main.onNavigationItemSelected(drawer.getMenu().getItem(9));
        assertEquals("Favorites", main.getTitle());
        awaitRows(1);

        // The side screens start activities rather than changing the list.
        main.onNavigationItemSelected(drawer.getMenu().getItem(10));
        assertEquals(ReachUsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.onNavigationItemSelected(drawer.getMenu().getItem(11));
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchListsResultsOrAnEmptyViewThatGoesBack() throws Exception {
        Toolbar toolbar = (Toolbar) main.findViewById(R.id.toolbar);
        MenuItem search = toolbar.getMenu().findItem(R.id.action_search);
        // The action view is expanded before each query, and passing true submits it.
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("review", true);
        // The title shows the query capitalised: review becomes Review.
        NewsServerRule.await(() -> "Review".contentEquals(main.getTitle()));
        awaitRows(3);
        assertTrue(rowTitle(0).startsWith("Review: "));

        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("zzzz", true);
        View empty = main.findViewById(R.id.empty_view);
        NewsServerRule.await(() -> empty.getVisibility() == View.VISIBLE);
        // The empty view also capitalises the query, inside quotes.
        assertEquals("No results found for \"Zzzz\"", ((TextView) main.findViewById(R.id.empty_view_desc)).getText().toString());
        // Going back hides the empty view and reloads the ten recent posts.
        main.findViewById(R.id.empty_view_go_back).performClick();
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals("Recent Posts", main.getTitle());
        awaitRows(10);
    }

    @Test
    public void aRowIsSharedAndMadeAFavourite() throws Exception {
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.action_share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Sharing opens a chooser whose wrapped intent carries the title followed by a read-more
        // link under the server's news path.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Pocket phone with a week of battery Read more at http://127.0.0.1:18080/news/"));

        row.findViewById(R.id.action_fav).performClick();
        assertTrue(Database.getDefaultInstance().where(StoredPost.class).equalTo("_id", 1001).findFirst().isFavorite());
        // The favourite is written to the database at once, and the row's icon switches to
        // ic_favorite.
        assertEquals(R.drawable.ic_favorite, shadowOf(((android.widget.ImageView) row.findViewById(R.id.action_fav)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aRowOpensTheReader() throws Exception {
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent reading = shadowOf(main).getNextStartedActivity();
        assertEquals(ReadingActivity.class.getName(), reading.getComponent().getClassName());
        // The reader is given the clicked row's adapter position.
        assertEquals(2, reading.getIntExtra("POSITION", -1));
    }

    @Test
    public void storagePermissionIsAskedForAndItsRefusalLeadsToTheAppSettings() throws Exception {
        String storage = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(storage);
        MainActivity denied = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This activity only reaches create, yet its NEW_SLUG still loads that category while the
        // permission is denied.
        MainActivity linked = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("NEW_SLUG", "telecom-news")).create().get();
        // Advancing the clock two seconds runs delayed work, after which the denied activity has
        // asked for the permission with request code 255.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(255, shadowOf(denied).getLastRequestedPermission().requestCode);
        NewsServerRule.await(() -> "Telecom".contentEquals(linked.getTitle()) && linked.adapter.getItemCount() > 3);

        // A denial reported for code 255 brings up a dialog whose agree button opens this app's
        // details in the system settings, started for a result.
        denied.onRequestPermissionsResult(255, new String[] {storage}, new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_agree).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(denied).getNextStartedActivityForResult().intent.getAction());

        // When a rationale should be shown, the explanation dialog comes first, and agreeing
        // requests the storage permission.
        shadowOf(denied.getPackageManager()).setShouldShowRequestPermissionRationale(storage, true);
        MainActivity explained = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), explained.getString(R.string.external_storage_1)));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_agree).performClick();
        assertEquals(storage, shadowOf(explained).getLastRequestedPermission().requestedPermissions[0]);

        // With no active network, a create-only activity still switches its title to Recent Posts
        // from the drawer.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).create().get();
        offline.onNavigationItemSelected(((NavigationView) offline.findViewById(R.id.nav_view)).getMenu().getItem(0));
        assertEquals("Recent Posts", offline.getTitle());
    }

    @Test
    public void screenEventsReachTheCollector() throws Exception {
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.action_share).performClick();
        row.findViewById(R.id.action_fav).performClick();
        // Grows the query past 120 characters: 6 plus 12 per append needs ten appends, giving 126
        // characters.
        StringBuilder longQuery = new StringBuilder("phones");
        while (longQuery.length() < 120) {
            longQuery.append(" and tablets");
        }
        Toolbar toolbar = (Toolbar) main.findViewById(R.id.toolbar);
        MenuItem search = toolbar.getMenu().findItem(R.id.action_search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("review", true);
        NewsServerRule.await(() -> "Review".contentEquals(main.getTitle()));
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The second search runs offline, so it is reported with SUCCESS false, while the first
        // reports true.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery(longQuery, true);
        // A denied storage result is reported as an ERROR event.
        main.onRequestPermissionsResult(255, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});

        Map<String, JsonNode> byName = new HashMap<>();
        List<String> expected = java.util.Arrays.asList("contentView:", "share:", "FAVORITE:", "search:true", "search:false", "ERROR:");
        for (int wait = 0; wait < 50 && !byName.keySet().containsAll(expected); wait++) {
            for (JsonNode event : collector.received("/events", 1)) {
                // An event is named by predefinedName, or by customName when that field is
                // missing; the SUCCESS value is appended to the key, and only the first event for
                // each key is kept.
                String name = event.path("predefinedName").asText(event.path("customName").asText());
                byName.putIfAbsent(name + ":" + event.at("/customAttributes/SUCCESS").asText(), event);
            }
        }
        assertEquals("MainActivity", byName.get("contentView:").at("/predefinedAttributes/contentName").asText());
        assertEquals("SHARE", byName.get("share:").at("/predefinedAttributes/method").asText());
        assertEquals("1001", byName.get("share:").at("/predefinedAttributes/contentId").asText());
        assertEquals("true", byName.get("FAVORITE:").at("/customAttributes/DETAILS").asText());
        assertEquals("Review", byName.get("search:true").at("/predefinedAttributes/query").asText());
        String failedQuery = byName.get("search:false").at("/predefinedAttributes/query").asText();
        // The offline query is reported capitalised and cut to 99 of its 126 characters.
        assertEquals(99, failedQuery.length());
        assertTrue(failedQuery.startsWith("Phones and tablets"));
        assertEquals("PERMISSIONS_DENIED", byName.get("ERROR:").at("/customAttributes/DETAILS").asText());
    }
}
