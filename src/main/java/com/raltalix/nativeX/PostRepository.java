/*
 * Loads stored posts from the local database into PostState, filtered by a category flag and
 * sorted newest first. queryPostsByCategory gets its filter from buildCategoryQuery. refresh
 * passes the results to parseAndStore, which parses each stored JSON string into a Post. When
 * refresh runs with no category, it also checks the age of the newest post. If that post is over
 * four days old, it deletes every stored post not marked favorite. isOutdated reports the result
 * of the last such check.
 */
package com.raltalix.nativeX;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class PostRepository {
    private static PostRepository instance;
    /**
     * Starts false and is set only by refresh(null) when results exist. Otherwise it keeps its
     * last value.
     */
    private static boolean outdated = false;

    public static final SortOrder sortDescending = SortOrder.DESCENDING;
    public static final SortOrder sortAscending = SortOrder.ASCENDING;


    private PostRepository() {
    }

    /**
     * Lazily creates the single instance while holding the class lock, so concurrent first calls
     * share one object.
     */
    public static PostRepository getInstance() {
        synchronized (PostRepository.class) {
            if (instance == null) {
                instance = new PostRepository();
            }
            return instance;
        }
    }

    /**
     * Sorted by date with the newest first, so first() on the result is the latest post.
     */
    public static QueryResult<StoredPost> queryPostsByCategory(String category) {
        return buildCategoryQuery(category)
                .findAllSorted("date", sortDescending);
    }

    public static QueryBuilder<StoredPost> buildCategoryQuery(String category) {
        QueryBuilder<StoredPost> query = Database.getDefaultInstance().where(StoredPost.class);
        String fieldName = "categories.";
        String fieldSelector;

        if (category != null) {
            // Hyphens are removed so slugs match field names. For example, "telecom-news" becomes
            // "telecomnews", which equalsIgnoreCase accepts as "telecomNews".
            String name = category.replaceAll("-", "");
            String[] ids = Categories.categoryIds;
            // Each branch also accepts the id at the same index in Categories.categoryIds, so
            // "341" also selects telecomNews.
            if (name.equalsIgnoreCase("mobilePhonesTablets") || name.equalsIgnoreCase(ids[1])) {
                fieldSelector = "mobilePhonesTablets";
            } else if (name.equalsIgnoreCase("telecomNews") || name.equalsIgnoreCase(ids[2])) {
                fieldSelector = "telecomNews";
            } else if (name.equalsIgnoreCase("reviews") || name.equalsIgnoreCase(ids[3])) {
                fieldSelector = "reviews";
            } else if (name.equalsIgnoreCase("mobileTabletOs") || name.equalsIgnoreCase(ids[4])) {
                fieldSelector = "mobileTabletOs";
            } else if (name.equalsIgnoreCase("guides") || name.equalsIgnoreCase(ids[5])) {
                fieldSelector = "guides";
            } else if (name.equalsIgnoreCase("mobileTabletAccessories") || name.equalsIgnoreCase(ids[6])) {
                fieldSelector = "mobileTabletAccessories";
            } else if (name.equalsIgnoreCase("contests") || name.equalsIgnoreCase(ids[7])) {
                fieldSelector = "contests";
            } else if (name.equalsIgnoreCase("otherStuff") || name.equalsIgnoreCase(ids[8])) {
                fieldSelector = "otherStuff";
            } else {
                // Unknown text, including "000" and "NIL", falls back to the all flag.
                fieldSelector = "all";
            }
        } else {
            fieldSelector = "all";
        }

        // Adds a test on the nested flag, for example categories.reviews == true.
        return query.equalTo(fieldName + fieldSelector, true);
    }

    public final void refresh(String cat) {
        if (cat == null) {
            QueryResult<StoredPost> results = queryPostsByCategory(null);
            // Posts are loaded into PostState before any deletion below, so the current list still
            // holds them after old rows are removed.
            parseAndStore(results);
            if (!results.isEmpty()) {
                Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                // Because results are sorted newest first, first() is the latest post. Its date is
                // read as milliseconds.
                c.setTimeInMillis(results.first().getDate());
                long diff = Math.abs(c.getTimeInMillis() - now.getTimeInMillis());
                // DAYS.convert rounds down, so a gap of 4 days 23 hours gives 4 and is not
                // outdated, while 5 days gives 5 and is.
                outdated = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) > 4;
                if (outdated) {
                    // stored posts are older than four days: drop all that are not favorites
                    Database.getDefaultInstance().executeTransaction(new TransactionCallback() {
                        @Override
                        public final void execute(Database database) {
                            database.where(StoredPost.class)
                                    .equalTo("favorite", false)
                                    .findAll()
                                    .deleteAll();
                        }
                    });
                }
            }
        } else {
            QueryResult<StoredPost> results = queryPostsByCategory(cat);
            parseAndStore(results);
        }
    }

    /**
     * Rebuilds PostState's list from stored JSON, keeping the result order. A row that fails to
     * parse is reported and skipped, so the list can be shorter than results. Clearing first means
     * an empty result leaves an empty list.
     */
    public static void parseAndStore(QueryResult<StoredPost> results) {
        List<Post> posts = PostState.getPosts();
        posts.clear();
        for (StoredPost post : results) {
            try {
                posts.add(ApiClient.getObjectMapper().readValue(post.getJson(), Post.class));
            } catch (IOException e) {
                Analytics.trackError("peelData", e.getLocalizedMessage());
            }
        }
        PostState.setPosts(posts);
    }

    public static boolean isOutdated() {
        return outdated;
    }

}
