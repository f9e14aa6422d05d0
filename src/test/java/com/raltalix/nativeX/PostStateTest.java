/*
 * Checks PostState's static filter state and its date formatting: choosing a category and choosing
 * a search replace each other, and dateGmt shows a post's seconds-since-epoch date on the UTC
 * clock whatever the default time zone is.
 */
package com.raltalix.nativeX;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.TimeZone;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PostStateTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void filterKeepsOneOfCategoryAndQuery() {
        assertEquals("com.RenvoTor", RuntimeEnvironment.getApplication().getPackageName());
        PostState.selectSearch("Phones");
        PostState.selectCategory("313");
        // Mode 1 means a category filter, and the earlier search was dropped.
        assertEquals(1, PostState.getMode());
        assertNull(PostState.getSearchQuery());
        PostState.selectSearch("Phones");
        assertEquals(2, PostState.getMode());
        assertNull(PostState.getCategory());
        PostState.clearFilter();
        assertEquals(0, PostState.getMode());
        assertNull(PostState.getSearchQuery());
    }

    @Test
    public void setPostsShowsUtcWallClockAndNeverNull() {
        // The default zone is JVM-wide, so it is restored in finally for later tests.
        TimeZone saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+01:00"));
        try {
            Post post = new Post();
            // 3600 seconds is one hour past the epoch, which is 01:00 AM in UTC; a GMT+01:00 clock
            // would show 02:00.
            post.date = 3600;
            PostState.setPosts(Collections.singletonList(post));
            assertEquals("01-Jan-1970 01:00 AM", post.dateGmt);
            // A zone with daylight saving still gives the UTC wall clock.
            TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
            post.date = 1783072800L;
            PostState.setPosts(Collections.singletonList(post));
            assertEquals("03-Jul-2026 10:00 AM", post.dateGmt);
        } finally {
            TimeZone.setDefault(saved);
        }
        // A null list is stored as empty rather than null.
        PostState.setPosts(null);
        assertTrue(PostState.getPosts().isEmpty());
    }
}
