/*
 * Drives InsideViewerActivity against a fresh NewsServer per test and a class-wide event
 * collector. Each test opens the reader through open with only extras or a VIEW link, then waits
 * in shownPage for the HTML given to the pager's first WebView. The tests cover finding a post by
 * id, slug, link path or p query, falling back to the stored copy once the server stops, returning
 * to MainActivity for an unknown post, the comment sheet's list and publishing flow, and the
 * referrer events sent to the collector.
 */
package com.renvotor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.RenvoTor.R;
import com.fasterxml.jackson.databind.JsonNode;
import com.raltalix.nativeX.AppRule;
import com.raltalix.nativeX.CollectorRule;
import com.raltalix.nativeX.Database;
import com.raltalix.nativeX.NewsServerRule;
import com.raltalix.nativeX.Screens;
import com.raltalix.nativeX.Storage;
import com.raltalix.nativeX.StoredPost;

import java.time.Duration;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InsideViewerActivityTest {

    @Rule
    public final AppRule app = new AppRule();
    @Rule
    public final NewsServerRule news = new NewsServerRule();
    @ClassRule
    public static final CollectorRule collector = new CollectorRule();

    /**
     * Setting the class here lets callers build intents with only extras or a link; setup takes
     * the activity through create, start and resume.
     */
    private static InsideViewerActivity open(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), InsideViewerActivity.class);
        return Robolectric.buildActivity(InsideViewerActivity.class, intent).setup().get();
    }

    /** The HTML the reader shows, once the post has arrived. */
    private static String shownPage(InsideViewerActivity viewer) throws Exception {
        // Waits for currentId and items to be set, then idles once more so the pager creates its
        // first page before that page's WebView is read.
        NewsServerRule.await(() -> viewer.currentId != null && viewer.items != null);
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.scrolling_content_pager);
        WebView page = (WebView) pager.getChildAt(0).findViewById(R.id.web_content);
        // Returns the data of the last loadDataWithBaseURL call on that WebView.
        return shadowOf(page).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void aPostOpensByIdBySlugAndByLinkFromTheServerThenFromTheStore() throws Exception {
        assertTrue(shownPage(open(new Intent().putExtra("POST_ID", "1005"))).contains("Guide: moving your photos"));
        // Opening a post also stores it in the database under its numeric id.
        assertNotNull(Database.getDefaultInstance().where(StoredPost.class).equalTo("_id", 1005).findFirst());

        InsideViewerActivity bySlug = open(new Intent().putExtra("NEW_SLUG", "tested-five-travel-chargers"));
        assertTrue(shownPage(bySlug).contains("Tested: five travel chargers"));
        assertEquals("1006", bySlug.currentId);

        // With the server stopped, both posts, opened above while it ran, must come from the
        // store. The link's last path segment is read as a slug and the p query parameter as an
        // id, and an empty POST_ID extra does not hide the query.
        news.server.stop();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1:18080/news/tested-five-travel-chargers"));
        assertTrue(shownPage(open(link)).contains("Tested: five travel chargers"));
        Intent byQuery = new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1:18080/?p=1005")).putExtra("POST_ID", "");
        assertTrue(shownPage(open(byQuery)).contains("Guide: moving your photos"));
    }

    @Test
    public void anUnknownPostFallsBackToTheRecentPosts() throws Exception {
        InsideViewerActivity viewer = open(new Intent().putExtra("POST_ID", "9999"));
        // An id the server does not know sends the user to MainActivity with the task cleared,
        // shows a toast and finishes the reader.
        Intent main = Screens.nextStarted(viewer);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("Unknown Error", ShadowToast.getTextOfLatestToast());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void commentsAreListedThreadedAndNewOnesPosted() throws Exception {
        InsideViewerActivity viewer = open(new Intent().putExtra("POST_ID", "1001"));
        shownPage(viewer);
        viewer.findViewById(R.id.comment).performClick();
        // The sheet counts as loaded once its dialog shows the comment count text.
        NewsServerRule.await(() -> ShadowDialog.getLatestDialog() != null
                && Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "2 Comments") != null);
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) sheet.findViewById(R.id.comments);
        // The sheet's list is measured and laid out explicitly so that its first two rows exist to
        // be read.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Author names are padded with spaces and followed by a bullet; their order is checked row
        // by row.
        assertEquals(" Ada Lovelace \u2022 ", ((TextView) list.getChildAt(0).findViewById(R.id.list_home_title)).getText().toString());
        assertEquals(" Alan Turing \u2022 ", ((TextView) list.getChildAt(1).findViewById(R.id.list_home_title)).getText().toString());

        EditText input = (EditText) sheet.findViewById(R.id.user_comments);
        input.setText("I would like to see this battery tested.");
        // Sending without a stored name and email only prompts: it shows a toast and starts
        // SettingsActivity marked with COMMENT.
        sheet.findViewById(R.id.comment_send).performClick();
        assertEquals(viewer.getString(R.string.update_profile_msg), ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(viewer).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        assertTrue(settings.getBooleanExtra("COMMENT", false));

        // With NAME and EMAIL stored, the same click publishes, and the new comment is read as the
        // fifth entry of the server's comments.
        Storage.getInstance().put("NAME", "Grace Hopper");
        Storage.getInstance().put("EMAIL", "grace@example.org");
        sheet.findViewById(R.id.comment_send).performClick();
        NewsServerRule.await(() -> "Comment published, will be approved soon.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("I would like to see this battery tested.", news.server.comments().get(4).path("content").asText());
        assertEquals("Grace Hopper", news.server.comments().get(4).path("author_name").asText());
    }

    @Test
    public void anAppReferrerIsReportedWithTheHostOfItsDeepLinkOrItsPackage() throws Exception {
        String link = "http://127.0.0.1:18080/news/tested-five-travel-chargers";
        open(new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .putExtra(Intent.EXTRA_REFERRER_NAME, "android-app://com.google.android.googlequicksearchbox/https/www.google.com"));
        open(new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .putExtra(Intent.EXTRA_REFERRER_NAME, "android-app://org.example.reader"));

        java.util.Map<String, String> referrers = new java.util.HashMap<>();
        // Polls the collector up to 50 times until both referrer names are seen, keeping only
        // events whose DETAILS is this link; a later event with the same name replaces an earlier
        // one.
        for (int wait = 0; wait < 50 && referrers.size() < 2; wait++) {
            for (JsonNode event : collector.received("/events", 1)) {
                if (event.path("customName").asText().startsWith("REFERRER_") && link.equals(event.at("/customAttributes/DETAILS").asText())) {
                    referrers.put(event.path("customName").asText(), event.at("/customAttributes/MESSAGE").asText());
                }
            }
        }
        // The search app's referrer reports the host taken from its path, while an unknown app
        // reports its package name.
        assertEquals("www.google.com", referrers.get("REFERRER_DEEP_LINK_G_APP"));
        assertEquals("org.example.reader", referrers.get("REFERRER_DEEP_LINK_UNKNOWN"));

        // A referrer with a trailing slash, or with no path, must still let the post open.
        for (String referrer : new String[] {"android-app://org.example.reader/", "android-app://com.google.android.googlequicksearchbox"}) {
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).putExtra(Intent.EXTRA_REFERRER_NAME, referrer);
            assertTrue(shownPage(open(view)).contains("Tested: five travel chargers"));
        }
    }
}
