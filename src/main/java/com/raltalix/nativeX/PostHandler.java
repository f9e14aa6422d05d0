/*
 * Fetches posts and search results from the API, writes them into the local Database and keeps the
 * shared PostState in step. loadOlderPosts, loadCategory and loadSearch build a parameter map with
 * an optional publishedBeforeKey date taken from stored items. loadPosts then sets the PostState
 * mode before handing off to requestPosts. requestPosts tracks calls in a static list so a later
 * request can cancel earlier ones; on reply it stores new posts or search results, sets flags and
 * empty markers, and reports to the FlagCallback.
 */
package com.raltalix.nativeX;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectWriter;

import android.support.v4.util.SparseArrayCompat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.HttpUrl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PostHandler extends CommentHandler {

    /**
     * The single instance; the constructor is private, so getInstance is the only way to obtain
     * one.
     */
    private static PostHandler instance;
    /**
     * Calls started by requestPosts, keyed by the list size at the moment each is added; static,
     * so tracking spans the whole process.
     */
    private static final SparseArrayCompat<Call> activeCalls = new SparseArrayCompat<>();

    private PostHandler() {
    }

    public static PostHandler getInstance() {
        if (instance == null) {
            instance = new PostHandler();
        }

        return instance;
    }

    /**
     * Sets cancelPrevious on this instance, which is the singleton, so it affects every later
     * requestPosts call until something clears it; the return allows chaining.
     */
    public final PostHandler withCancelPrevious() {
        cancelPrevious = true;
        return getInstance();
    }

    /**
     * Uses the GMT date of the oldest non-favorite post across all categories, sent under
     * publishedBeforeKey. The load starts either way, and the return value tells
     * whether such a post existed.
     */
    public final boolean loadOlderPosts(FlagCallback callback) {
        Map<String, String> properties = new HashMap<>();

        QueryResult<StoredPost> storedPosts = PostRepository.getInstance()
                .buildCategoryQuery(null)
                .equalTo("favorite", false)
                .findAllSorted("date", PostRepository.sortAscending);

        if (!storedPosts.isEmpty()) {
            properties.put(ApiConstants.publishedBeforeKey, storedPosts.first().getDateGmt());
        }

        loadPosts(properties, callback);

        return !storedPosts.isEmpty();
    }

    /**
     * State changes before the connectivity check, so even an offline attempt switches the mode
     * and may clear search history. A search key wins over a category key; with neither, the
     * filter is cleared to show all posts.
     */
    private void loadPosts(Map<String, String> properties, final FlagCallback callback) {
        PostState.setEmptyResults(false);
        PostState.setFetchingPosts(true);

        if (properties.containsKey(ApiConstants.searchKey)) {
            PostState.selectSearch(properties.get(ApiConstants.searchKey));
        } else if (properties.containsKey(ApiConstants.categoryKey)) {
            SearchRepository.getInstance().clearSearchHistory();
            PostState.selectCategory(properties.get(ApiConstants.categoryKey));
        } else {
            SearchRepository.getInstance().clearSearchHistory();
            PostState.clearFilter();
        }

        if (isNetworkAvailable()) {
            requestPosts(properties, callback, false);
        } else {
            Analytics.trackCustomDetails("NetworkHandler", "ERROR", "GET_POSTS:No Internet Connection");
            if (callback != null) {
                callback.onError(new Throwable("No Internet Connection"));
            }
            // When online, requestPosts' callbacks clear this flag instead.
            PostState.setFetchingPosts(false);
        }
    }

    /**
     * The caller's map gains resultSizeKey set to postsPerRequest when absent. The new call is
     * created first, then older calls are cancelled, and only then is this one tracked.
     */
    public final void requestPosts(Map<String, String> properties, final FlagCallback callback, final boolean refresh) {
        if (!properties.containsKey(ApiConstants.resultSizeKey)) {
            properties.put(ApiConstants.resultSizeKey, ApiConstants.postsPerRequest);
        }

        Call<PostsResponse> call = ApiClient.getService().fetchPosts(ApiConstants.getPostsUrl(), properties);

        if (cancelPrevious) {
            // Entries are removed from the front until none remain. Retrofit still calls onFailure
            // for each cancelled call, so its callback gets an error and, for a non-refresh
            // request, fetchingPosts is cleared.
            while (activeCalls.size() > 0) {
                Call activeCall = activeCalls.valueAt(0);
                activeCall.cancel();
                activeCalls.removeAt(0);
            }
        }

        call.enqueue(new Callback<PostsResponse>() {

            @Override
            public void onResponse(Call<PostsResponse> call, Response<PostsResponse> response) {

                // A refresh never touches fetchingPosts; only non-refresh requests clear it, and
                // loadPosts always sends those.
                if (!refresh) {
                    PostState.setFetchingPosts(false);
                }
                PostsResponse postsResponse = response.body();
                if (postsResponse != null) {
                    if (postsResponse.isSuccess()) {

                        // Category and search are read back from the URL actually sent, so the
                        // reply is handled by its own request's filter even if PostState has moved
                        // on; category is null when no category key was sent.
                        HttpUrl requestUrl = response.raw().request().url();
                        String category = requestUrl.queryParameter(ApiConstants.categoryKey);
                        final boolean isSearch = requestUrl.queryParameter(ApiConstants.searchKey) != null;

                        if (isSearch) {
                            Analytics.trackCustomDetails("NetworkHandler", "SUCCESS", "SEARCH:" + requestUrl.queryParameter(ApiConstants.searchKey));
                            List<Post> posts = postsResponse.posts.items;
                            PostState.setEmptyResults(posts.isEmpty());
                            PostState.setSearchActive(true);
                            ObjectWriter objectWriter = ApiClient.getObjectMapper().writer();
                            Database database = Database.getDefaultInstance();

                            // Each post gets its own transaction, committed in finally, so a post
                            // whose JSON fails to serialize is skipped while the rest are still
                            // stored. Search results already stored under the same _id are left
                            // unchanged.
                            for (Post post : posts) {
                                try {
                                    database.beginTransaction();
                                    SearchResult searchResult = database.where(SearchResult.class).equalTo("_id", post.id).findFirst();
                                    if (searchResult == null) {
                                        SearchResult result = new SearchResult();
                                        String json = objectWriter.writeValueAsString(post);
                                        // post.date holds seconds and is turned into milliseconds
                                        // as a long.
                                        long date = post.date * 1000L;
                                        result.setJson(json);
                                        result.setDate(date);
                                        result.setDateGmt(PostHandler.formatIsoDate(date));
                                        result.setId(post.id);
                                        result.setSlug(post.slug);
                                        database.insert(result);
                                    }
                                } catch (JsonProcessingException ex) {
                                    Analytics.trackError("updateSearchStorage", ex.getLocalizedMessage());
                                } finally {
                                    database.commitTransaction();
                                }
                            }
                            // After the loop the whole stored search result set is re-parsed, not
                            // only this page.
                            SearchRepository.getInstance().parseAndStore(SearchRepository.querySearchResults());
                        } else {
                            Analytics.trackCustomDetails("NetworkHandler", "SUCCESS", "CATEGORY:" + category);
                            // A refresh reports emptiness through emptyRefresh, leaving
                            // emptyResults as non-refresh loads set it.
                            if (refresh) {
                                PostState.setEmptyRefresh(postsResponse.posts.items.isEmpty());
                            } else {
                                PostState.setEmptyResults(postsResponse.posts.items.isEmpty());
                            }
                            List<Post> posts = postsResponse.posts.items;
                            PostState.setSearchActive(true);
                            ObjectWriter objectWriter = ApiClient.getObjectMapper().writer();
                            Database database = Database.getDefaultInstance();

                            for (Post post : posts) {
                                try {
                                    database.beginTransaction();

                                    // An already stored post keeps its JSON and date; only this
                                    // category's flag is added to its existing flags, so one post
                                    // can carry several categories.
                                    StoredPost existingPost = database.where(StoredPost.class).equalTo("_id", post.id).findFirst();
                                    if (existingPost == null) {
                                        PostFlags postFlags = new PostFlags();
                                        StoredPost storedPost = new StoredPost();
                                        String json = objectWriter.writeValueAsString(post);
                                        // The flags depend on PostState's mode at reply time, not
                                        // at the time the request was sent.
                                        applyCategoryFlag(PostState.getMode(), category, postFlags);
                                        long date = post.date * 1000L;
                                        storedPost.setJson(json);
                                        storedPost.setDate(date);
                                        // The ISO UTC date. loadOlderPosts and loadCategory send
                                        // it back under publishedBeforeKey.
                                        storedPost.setDateGmt(PostHandler.formatIsoDate(date));
                                        storedPost.setId(post.id);
                                        storedPost.setSlug(post.slug);
                                        storedPost.setFlags(postFlags);
                                        database.insert(storedPost);
                                    } else {
                                        applyCategoryFlag(PostState.getMode(), category, existingPost.getFlags());
                                    }
                                } catch (JsonProcessingException ex) {
                                    Analytics.trackError("updateStorage", ex.getLocalizedMessage());
                                } finally {
                                    database.commitTransaction();
                                }
                            }

                            // The repository reloads for the reply's category, which is null for
                            // all posts.
                            PostRepository.getInstance().refresh(category);
                        }

                        if (callback != null) {
                            callback.onResult(refresh);
                        }
                    } else {
                        if (callback != null) {
                            // A failing server reply is logged and reported only when a callback
                            // is present.
                            Analytics.trackCustomDetails("NetworkHandler", "ERROR", postsResponse.error);
                            callback.onError(new Throwable(postsResponse.error));
                        }
                    }
                } else {
                    Analytics.trackCustomDetails("NetworkHandler", "ERROR", "No Posts at the moment");
                    if (callback != null) {
                        callback.onError(new Throwable("No Posts at the moment"));
                    }
                }
            }

            @Override
            public void onFailure(Call<PostsResponse> call, Throwable t) {
                if (!refresh) {
                    PostState.setFetchingPosts(false);
                }
                // Failures, including cancellations by a later request, are logged with their
                // message before reportError maps them.
                Analytics.trackCustomDetails("NetworkHandler", "ERROR", t.getLocalizedMessage());

                reportError(t, callback);
            }
        });

        // The key is the current size, so numbering restarts at 0 after a cancel sweep empties the
        // list.
        activeCalls.append(activeCalls.size(), call);
    }

    /**
     * True when at least one post is stored in any category.
     */
    public static boolean hasLocalPosts() {

        return !PostRepository.getInstance().queryPostsByCategory(null).isEmpty();
    }

    /**
     * category must not be null, since equalsIgnoreCase is called on it. A load for the category
     * already being fetched is dropped, ignoring letter case; a different category or an idle
     * state goes ahead.
     */
    public final void loadCategory(String category, FlagCallback callback) {
        if (PostState.isFetchingPosts() && category.equalsIgnoreCase(PostState.getCategory())) {
            return;
        }
        Map<String, String> properties = new HashMap<>();

        // The first non-favorite post of the category in PostRepository.sortAscending order
        // supplies the publishedBeforeKey value.
        QueryResult<StoredPost> storedPosts = PostRepository.getInstance()
                .buildCategoryQuery(category)
                .equalTo("favorite", false)
                .findAllSorted("date", PostRepository.sortAscending);

        if (!storedPosts.isEmpty()) {
            properties.put(ApiConstants.publishedBeforeKey, storedPosts.first().getDateGmt());
        }
        // categoryKey is always set, which makes loadPosts select this category and clear search
        // history.
        properties.put(ApiConstants.categoryKey, category);

        loadPosts(properties, callback);
    }


    public final void loadSearch(String query, FlagCallback callback) {
        Map<String, String> properties = new HashMap<>();

        QueryResult<SearchResult> searchResult = SearchRepository.getInstance().querySearchResults();
        if (!searchResult.isEmpty()) {
            // The last stored search result's GMT date is sent under publishedBeforeKey.
            properties.put(ApiConstants.publishedBeforeKey, searchResult.last().getDateGmt());
        }
        // The search key makes loadPosts switch PostState to search mode.
        properties.put(ApiConstants.searchKey, query);

        loadPosts(properties, callback);
    }


    /**
     * No network check, no fetching flag, no resultSizeKey default, and no entry in activeCalls.
     * Posts are stored with category "UNKNOWN", which sets a flag only if a Categories id equals
     * that string.
     */
    public final void loadSinglePost(Map<String, String> properties, final FlagCallback callback) {
        Call<PostsResponse> call = ApiClient.getService().fetchPosts(ApiConstants.getPostsUrl(), properties);

        call.enqueue(new Callback<PostsResponse>() {
            @Override
            public void onResponse(Call<PostsResponse> call, Response<PostsResponse> response) {
                PostsResponse postsResponse = response.body();
                if (postsResponse != null && postsResponse.isSuccess()) {
                    // The URL's full query string is logged, identifying the requested post.
                    Analytics.trackCustomDetails("NetworkHandler", "SUCCESS", "SinglePost:" + response.raw().request().url().query());

                    List<Post> posts = postsResponse.posts.items;
                    PostState.setSearchActive(true);
                    ObjectWriter objectWriter = ApiClient.getObjectMapper().writer();
                    Database database = Database.getDefaultInstance();

                    for (Post post : posts) {
                        try {
                            database.beginTransaction();

                            StoredPost existingPost = database.where(StoredPost.class).equalTo("_id", post.id).findFirst();
                            if (existingPost == null) {
                                PostFlags postFlags = new PostFlags();
                                StoredPost storedPost = new StoredPost();
                                String json = objectWriter.writeValueAsString(post);
                                applyCategoryFlag(PostState.getMode(), "UNKNOWN", postFlags);
                                long date = post.date * 1000L;
                                storedPost.setJson(json);
                                storedPost.setDate(date);
                                storedPost.setDateGmt(PostHandler.formatIsoDate(date));
                                storedPost.setId(post.id);
                                storedPost.setSlug(post.slug);
                                storedPost.setFlags(postFlags);
                                database.insert(storedPost);
                            } else {
                                applyCategoryFlag(PostState.getMode(), "UNKNOWN", existingPost.getFlags());
                            }
                        } catch (JsonProcessingException ex) {
                            Analytics.trackError("updateStorage", ex.getLocalizedMessage());
                        } finally {
                            database.commitTransaction();
                        }
                    }
                    if (callback != null) {
                        // onResult(false) marks this as a non-refresh load.
                        callback.onResult(false);
                    }

                } else {
                    if (callback != null) {
                        // A null body, as for a failed HTTP status, gives a fixed message; both
                        // the analytics event and the error are sent only when a callback exists.
                        String error = postsResponse == null ? "No Posts at the moment" : postsResponse.error;
                        Analytics.trackCustomDetails("NetworkHandler", "ERROR", "SinglePost:" + error);
                        callback.onError(new Throwable(error));
                    }
                }
            }

            @Override
            public void onFailure(Call<PostsResponse> call, Throwable t) {
                Analytics.trackCustomDetails("NetworkHandler", "ERROR", "SinglePost:" + t.getLocalizedMessage());

                reportError(t, callback);
            }
        });
    }

    /**
     * Maps a category id to one flag by comparing it with Categories.categoryIds entries 1 to 8;
     * entry 0 is never compared, and an unmatched id leaves the flags untouched. A null category,
     * meaning no filter, turns all flags on, except in mode 2 (search), where it turns them all
     * off. For example, a category equal to categoryIds[3] sets only the reviews flag.
     */
    private static void applyCategoryFlag(int mode, String category, PostFlags flags) {
        if (category == null) {
            flags.setAll(!(mode == 2));
        }
        else if (category.equals(Categories.categoryIds[1])) {
            flags.setMobilePhonesTablets(true);
        }
        else if (category.equals(Categories.categoryIds[2])) {
            flags.setTelecomNews(true);
        }
        else if (category.equals(Categories.categoryIds[3])) {
            flags.setReviews(true);
        }
        else if (category.equals(Categories.categoryIds[4])) {
            flags.setMobileTabletOs(true);
        }
        else if (category.equals(Categories.categoryIds[5])) {
            flags.setGuides(true);
        }
        else if (category.equals(Categories.categoryIds[6])) {
            flags.setMobileTabletAccessories(true);
        }
        else if (category.equals(Categories.categoryIds[7])) {
            flags.setContests(true);
        }
        else if (category.equals(Categories.categoryIds[8])) {
            flags.setOtherStuff(true);
        }
    }

    /**
     * Formats epoch milliseconds as UTC wall-clock time in ISO style, without a zone suffix. For
     * example, 3661000 ms gives text ending T01:01:01. The English locale fixes the formatting
     * locale regardless of the device setting.
     */
    static String formatIsoDate(long date) {
        SimpleDateFormat formatter = (SimpleDateFormat) SimpleDateFormat.getDateInstance(SimpleDateFormat.MEDIUM, Locale.ENGLISH);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        formatter.applyPattern("yyyy-MM-dd'T'HH:mm:ss");
        return formatter.format(new Date(date));
    }

}
