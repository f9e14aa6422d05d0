/*
 * Starts the splash screen under Robolectric in four situations. A first run syncs ten posts from
 * the news server and opens the list. A run with stored posts prunes old ones and opens the list
 * after a pause, and a run from a notification carries a post id. A run without network shows an
 * exit-or-retry dialog. The class-wide collector rule receives the app's events, which the first
 * test searches for the native code's ABI report.
 */
package com.renvotor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.RenvoTor.R;
import com.raltalix.nativeX.AppRule;
import com.raltalix.nativeX.CollectorRule;
import com.raltalix.nativeX.NewsServerRule;
import com.raltalix.nativeX.Database;
import com.raltalix.nativeX.PostFlags;
import com.raltalix.nativeX.PostRepository;
import com.raltalix.nativeX.Screens;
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

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Rule
    public final AppRule app = new AppRule();
    @Rule
    public final NewsServerRule news = new NewsServerRule();
    @ClassRule
    public static final CollectorRule collector = new CollectorRule();

    /**
     * Maps the JVM's os.arch to the Android ABI name the native code should return: aarch64 gives
     * arm64-v8a, amd64 and x86_64 give x86_64, and anything else passes through unchanged.
     */
    static String abi() {
        String arch = System.getProperty("os.arch");
        return arch.equals("aarch64") ? "arm64-v8a" : arch.equals("amd64") || arch.equals("x86_64") ? "x86_64" : arch;
    }

    @Test
    public void firstStartSyncsPostsThenOpensTheList() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = Screens.nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Starting with no stored posts leaves ten synced posts in the repository.
        assertEquals(10, PostRepository.queryPostsByCategory(null).size());

        assertEquals(abi(), splash.stringFromJNI());
        boolean jniReported = false;
        // An event at /events counts when its predefined attributes give content type JNI_TYPE and
        // the ABI as content id; |= keeps a match once one is found.
        for (JsonNode event : collector.received("/events", 1)) {
            jniReported |= "JNI_TYPE".equals(event.at("/predefinedAttributes/contentType").asText())
                    && abi().equals(event.at("/predefinedAttributes/contentId").asText());
        }
        assertTrue(jniReported);
    }

    /**
     * Builds a stored post with every flag set, the given id, a date in milliseconds and a
     * favourite state, plus minimal JSON holding the id and a "Stored <id>" title.
     */
    private static StoredPost storedPost(int id, long date, boolean favorite) {
        PostFlags flags = new PostFlags();
        flags.setAll(true);
        StoredPost post = new StoredPost();
        post.setId(id);
        post.setDate(date);
        post.setFlags(flags);
        post.setFavorite(favorite);
        post.setJson("{\"id\":" + id + ",\"title\":{\"rendered\":\"Stored " + id + "\"}}");
        return post;
    }

    @Test
    public void freshStoredPostsOpenTheListAfterAPauseAndOldOnesArePruned() throws Exception {
        long now = System.currentTimeMillis();
        Database.getDefaultInstance().executeTransaction(database -> {
            // Non-favourites 0 to 104 are one minute apart, with id 0 newest; favourite 500 is
            // older than all of them.
            for (int i = 0; i < 105; i++) {
                database.insert(storedPost(i, now - i * 60000L, false));
            }
            database.insert(storedPost(500, now - 500 * 60000L, true));
        });
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Setup prunes to the 100 newest non-favourites: ids 0 to 99 stay, ids 100 to 104 go, and
        // the favourite stays despite its age.
        assertEquals(100, Database.getDefaultInstance().where(StoredPost.class).equalTo("favorite", false).findAll().size());
        assertNotNull(Database.getDefaultInstance().where(StoredPost.class).equalTo("_id", 500).findFirst());
        assertNull(Database.getDefaultInstance().where(StoredPost.class).equalTo("_id", 100).findFirst());

        // With fresh posts the list opens after a pause, so 750 ms of main-looper time run before
        // the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(750));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNotificationOpensItsPost() {
        // A POST_ID extra sends the splash to InsideViewerActivity with the same id, and the
        // splash does not finish.
        Intent notification = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("POST_ID", "1005");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, notification).setup().get();
        Intent reader = shadowOf(splash).getNextStartedActivity();
        assertEquals(InsideViewerActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("1005", reader.getStringExtra("POST_ID"));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void aFailedSyncOffersExitAndRetry() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Without an active network the sync fails; the previous network info is kept for the
        // retry.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("No Internet Connection", ((TextView) error.findViewById(R.id.dialog_content)).getText().toString());
        assertEquals("EXIT", ((TextView) error.findViewById(R.id.dialog_agree)).getText().toString());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // EXIT is on dialog_agree, so dialog_disagree is the retry: it closes the dialog and syncs
        // again now that the network is back.
        error.findViewById(R.id.dialog_disagree).performClick();
        assertFalse(error.isShowing());
        assertEquals(MainActivity.class.getName(), Screens.nextStarted(splash).getComponent().getClassName());
        assertEquals(10, PostRepository.queryPostsByCategory(null).size());
    }
}
