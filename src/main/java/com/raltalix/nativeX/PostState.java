/*
 * Holds process-wide feed state in static fields: the filter mode with its category or search
 * query, loading and empty-result flags, the screen title and the current post list. PostHandler's
 * load methods change the mode and flags as requests start and finish. The select methods and
 * clearFilter set mode, category and query together, so at most one of category and query is
 * non-null after any of them.
 */
package com.raltalix.nativeX;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class PostState {
    // 0 = no filter, 1 = category, 2 = search
    private static int mode = 0;
    /**
     * fetchingPosts is true while a non-refresh load runs; PostHandler.loadCategory reads it with
     * mCategory to drop a repeated request for the same category.
     */
    private static boolean fetchingPosts = false, emptyResults = false, searchActive, emptyRefresh;
    private static String mCategory = null, searchQuery = null, mTitle = "Recent Posts";
    private static List<Post> posts = new ArrayList<>();

    private PostState() {
    }

    public static boolean isFetchingPosts() {
        return fetchingPosts;
    }

    /**
     * Package-private, as is setEmptyResults, so only classes in this package change these flags.
     */
    static void setFetchingPosts(boolean fetchingPosts) {
        PostState.fetchingPosts = fetchingPosts;
    }

    public static String getCategory() {
        return mCategory;
    }

    public static void selectCategory(String categoryId) {
        mode = 1;
        mCategory = categoryId;
        searchQuery = null;
    }

    public static String getSearchQuery() {
        return searchQuery;
    }

    public static void selectSearch(String query) {
        mode = 2;
        mCategory = null;
        searchQuery = query;
    }

    public synchronized static int getMode() {
        return mode;
    }

    public synchronized static void clearFilter() {
        mode = 0;
        mCategory = null;
        searchQuery = null;
    }

    /**
     * Returns the stored list itself, so a caller's changes alter the shared state.
     */
    public static synchronized List<Post> getPosts() {
        return posts;
    }

    /**
     * A null list becomes empty. The passed list is stored as is and its posts are changed in
     * place. post.date is in seconds. Subtracting the device zone's offset at that time, summer
     * time included, makes the text show UTC wall-clock time. For example, 3600 s on a UTC+1
     * device shows 01:00 AM.
     */
    public static synchronized void setPosts(List<Post> posts) {
        if (posts == null) {
            posts = new ArrayList<>();
        }

        for (Post post : posts) {
            Calendar date = Calendar.getInstance();
            date.setTimeInMillis(post.date * 1000L);
            date.add(Calendar.MILLISECOND, -(GregorianCalendar.getInstance().getTimeZone().getOffset(post.date * 1000L)));
            // The formatter uses the device's default zone, which the subtraction above cancels
            // out.
            SimpleDateFormat formatter = (SimpleDateFormat) SimpleDateFormat.getInstance();
            // hh with aa gives a 12-hour clock with an AM/PM marker.
            formatter.applyPattern("dd-MMM-yyyy hh:mm aa");
            post.dateGmt = formatter.format(date.getTime());
        }

        PostState.posts = posts;
    }

    public static String getTitle() {
        return mTitle;
    }

    public static void setTitle(String title) {
        mTitle = title;
    }

    public static boolean isEmptyResults() {
        return emptyResults;
    }

    static void setEmptyResults(boolean emptyResults) {
        PostState.emptyResults = emptyResults;
    }

    public static boolean isSearchActive() {
        return searchActive;
    }

    public static void setSearchActive(boolean searchActive) {
        PostState.searchActive = searchActive;
    }

    public static boolean isEmptyRefresh() {
        return emptyRefresh;
    }

    public static void setEmptyRefresh(boolean emptyRefresh) {
        PostState.emptyRefresh = emptyRefresh;
    }

}
