/*
 * Drives the post reader under Robolectric against posts from the local news server. Setup loads
 * one page of older posts, waits for ten posts with no fetch running, then opens the reader on
 * position 2 and keeps its pager. pageAt idles the main looper before it searches the pager's
 * children, so queued page loads have run first. The tests then check the shown page, paging near
 * the end, sharing, favouriting, link routing and navigation.
 */
package com.renvotor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.app.NavUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.RenvoTor.R;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.raltalix.nativeX.AppRule;
import com.raltalix.nativeX.Database;
import com.raltalix.nativeX.NewsServerRule;
import com.raltalix.nativeX.PostHandler;
import com.raltalix.nativeX.PostRepository;
import com.raltalix.nativeX.PostState;
import com.raltalix.nativeX.StoredPost;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReadingActivityTest {

    @Rule
    public final AppRule app = new AppRule();
    @Rule
    public final NewsServerRule news = new NewsServerRule();
    private ReadingActivity reading;
    private ViewPager pager;

    @Before
    public void openTheThirdPost() throws Exception {
        PostHandler.getInstance().loadOlderPosts(null);
        // Both conditions are needed: a count of ten alone could pass while the fetch is still
        // flagged as running.
        NewsServerRule.await(() -> PostRepository.queryPostsByCategory(null).size() == 10 && !PostState.isFetchingPosts());
        // Position 2 is the third post, which the checks below expect to be id 1003.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadingActivity.class).putExtra("POSITION", 2);
        reading = Robolectric.buildActivity(ReadingActivity.class, intent).setup().get();
        pager = (ViewPager) reading.findViewById(R.id.scrolling_content_pager);
    }


    /**
     * The child index does not give the adapter position, so pages are matched by the title of the
     * post at that position, looked up in their last loaded HTML; no match fails the test.
     */
    private WebView pageAt(int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        for (int i = 0; i < pager.getChildCount(); i++) {
            WebView page = (WebView) pager.getChildAt(i).findViewById(R.id.web_content);
            // A page that was never given data yields null and is skipped.
            String html = shadowOf(page).getLastLoadDataWithBaseURL() == null ? null : shadowOf(page).getLastLoadDataWithBaseURL().data;
            if (html != null && html.contains(PostState.getPosts().get(position).title.rendered)) {
                return page;
            }
        }
        throw new AssertionError("Page " + position + " not shown");
    }

    @Test
    public void theOpenedPostShowsItsTitleAndContent() {
        assertEquals(2, pager.getCurrentItem());
        String html = shadowOf(pageAt(2)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.startsWith("<h2>Review: the folding tablet after one month</h2>"));
        assertTrue(html.contains("This is the full article about it"));
    }

    @Test
    public void swipingNearTheEndLoadsMoreAndTheLastPageSaysSo() throws Exception {
        // Jumping straight to the tenth and last loaded post starts loading more and shows a
        // toast.
        pager.setCurrentItem(9, false);
        assertEquals(reading.getString(R.string.loading_more_posts), ShadowToast.getTextOfLatestToast());
        // The adapter reaches 20 once the next ten posts arrive, so position 15 exists.
        NewsServerRule.await(() -> pager.getAdapter().getCount() == 20);
        pager.setCurrentItem(15, false);
        assertEquals(15, pager.getCurrentItem());
        // Ids run from 1001 at position 0, so position 15 holds 1016.
        assertEquals("1016", reading.currentId);
    }

    @Test
    public void shareAndFavouriteButtonsActOnTheShownPost() {
        reading.findViewById(R.id.action_share).performClick();
        Intent share = shadowOf(reading).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The share intent sits inside a chooser, so its text is read from EXTRA_INTENT.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Review: the folding tablet after one month Read more at "));

        FloatingActionButton favourite = (FloatingActionButton) reading.findViewById(R.id.action_fav);
        favourite.performClick();
        // The shown post is id 1003, so the first click must store it as a favourite.
        assertTrue(Database.getDefaultInstance().where(StoredPost.class).equalTo("_id", 1003).findFirst().isFavorite());
        assertEquals("Un Favorite?", favourite.getTitle());
        favourite.performClick();
        assertEquals("Favorite?", favourite.getTitle());
    }

    @Test
    public void linksInTheArticleOpenSitePostsHereAndOthersOutside() {
        WebView page = pageAt(2);
        WebViewClient client = shadowOf(page).getWebViewClient();
        // A link to the server's /news/ path stays in the app: its slug goes to
        // InsideViewerActivity with callback false.
        assertTrue(client.shouldOverrideUrlLoading(page, "http://127.0.0.1:18080/news/guide-moving-your-photos-to-a-new-phone"));
        Intent inside = shadowOf(reading).getNextStartedActivity();
        assertEquals(InsideViewerActivity.class.getName(), inside.getComponent().getClassName());
        assertEquals("guide-moving-your-photos-to-a-new-phone", inside.getStringExtra("NEW_SLUG"));
        assertEquals(false, inside.getBooleanExtra("callback", true));

        // Other links are also consumed, but they are opened through an ACTION_VIEW intent.
        assertTrue(client.shouldOverrideUrlLoading(page, "https://example.org/elsewhere"));
        Intent outside = shadowOf(reading).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://example.org/elsewhere", outside.getDataString());

        // With activity checking on, an intent that no activity handles is not started, yet the
        // client still returns true.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(page, "unknown-scheme://example.org/elsewhere"));
        assertEquals(null, shadowOf(reading).getNextStartedActivity());
    }

    @Test
    public void aPageOfOnlyStoredPostsEndsTheLoadingNearTheEnd() throws Exception {
        // Two more loads grow the repository to 20 and then 24 posts, so the last page holds four.
        for (int size : new int[] {20, 24}) {
            PostHandler.getInstance().loadOlderPosts(null);
            NewsServerRule.await(() -> PostRepository.queryPostsByCategory(null).size() == size && !PostState.isFetchingPosts());
        }
        // Ids 1015 to 1024 sit at positions 14 to 23, and all of them are set as favourites before
        // the reader moves.
        Database.getDefaultInstance().executeTransaction(database -> {
            for (int id = 1015; id <= 1024; id++) {
                database.where(StoredPost.class).equalTo("_id", id).findFirst().setFavorite(true);
            }
        });
        // Position 20 is near the end of 24, which starts another load; that load must end with
        // the fetch flag cleared and no posts added.
        pager.setCurrentItem(20, false);
        NewsServerRule.await(() -> !PostState.isFetchingPosts());
        assertEquals(24, PostState.getPosts().size());
    }

    @Test
    public void upAndBackLeadToTheList() {
        // Up leads to MainActivity, the reader's declared parent.
        assertEquals(MainActivity.class.getName(), NavUtils.getParentActivityIntent(reading).getComponent().getClassName());
        assertTrue(reading.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));

        // Back must finish the reader.
        reading.onBackPressed();
        assertTrue(reading.isFinishing());
    }
}
