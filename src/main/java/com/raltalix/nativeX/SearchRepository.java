/*
 * Keeps past search results in the local database and loads them into PostState, in the same way
 * PostRepository does for category posts. querySearchResults reads the stored rows newest first,
 * and parseAndStore turns each row's JSON into a Post. clearSearchHistory removes every stored
 * row.
 */
package com.raltalix.nativeX;

import java.io.IOException;
import java.util.List;

public class SearchRepository {
    private static SearchRepository instance;

    private SearchRepository() {}

    public static SearchRepository getInstance() {
        synchronized (SearchRepository.class) {
            if (instance == null) {
                instance = new SearchRepository();
            }
            return instance;
        }
    }

    /**
     * Deletes every SearchResult row in one transaction, so the table is either fully cleared or
     * left unchanged.
     */
    public static void clearSearchHistory() {
        Database.getDefaultInstance().executeTransaction(new TransactionCallback() {
            @Override
            public final void execute(Database database) {
                database.delete(SearchResult.class);
            }
        });
    }

    /**
     * Uses the same date-descending order as the post lists.
     */
    public static QueryResult<SearchResult> querySearchResults() {
        return Database.getDefaultInstance().where(SearchResult.class)
                .findAllSorted("date", PostRepository.sortDescending);
    }

    /**
     * Replaces PostState's posts with the parsed results, in query order. Rows that fail to parse
     * are reported under "Search:peelData" and skipped.
     */
    public static void parseAndStore(QueryResult<SearchResult> results) {
        List<Post> posts = PostState.getPosts();
        posts.clear();
        for (SearchResult post : results) {
            try {
                posts.add(ApiClient.getObjectMapper().readValue(post.getJson(), Post.class));
            } catch (IOException e) {
                Analytics.trackError("Search:peelData", e.getLocalizedMessage());
            }
        }
        PostState.setPosts(posts);
    }
}
