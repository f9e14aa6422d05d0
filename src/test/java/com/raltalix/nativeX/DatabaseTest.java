/*
 * Writes rows inside transactions, closes and reopens the database through restart, and then
 * queries what persisted. Every assertion therefore reads through a newly obtained instance
 * instead of objects held by the closed one. Posts come from one builder, and comments and the
 * preference storage have tests of their own.
 */
package com.raltalix.nativeX;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Rule
    public final AppRule app = new AppRule();

    /**
     * all is always true, telecomNews follows the argument and the JSON is {"id":N}, e.g. post(3,
     * 200, true, false) is a telecom post dated 200 that is not a favorite.
     */
    private static StoredPost post(int id, long date, boolean telecom, boolean favorite) {
        PostFlags flags = new PostFlags();
        flags.setAll(true);
        flags.setTelecomNews(telecom);
        StoredPost post = new StoredPost();
        post.setId(id);
        post.setDate(date);
        post.setFlags(flags);
        post.setFavorite(favorite);
        post.setJson("{\"id\":" + id + "}");
        return post;
    }

    /**
     * Closing first means the instance returned afterwards is a new one, and the checks run
     * against it.
     */
    private static Database restart(Database database) {
        database.close();
        return Database.getDefaultInstance();
    }

    @Test
    public void postsAreFoundByFlagDateAndFavoriteAfterRestart() {
        Database database = Database.getDefaultInstance();
        // Each post gets its own transaction, and the absence check inside it would catch a
        // duplicate id before the insert.
        for (StoredPost post : new StoredPost[] {post(1, 100, true, false), post(2, 300, false, true), post(3, 200, true, false)}) {
            database.beginTransaction();
            // Queries name the id column _id.
            assertNull(database.where(StoredPost.class).equalTo("_id", post.getId()).findFirst());
            database.insert(post);
            database.commitTransaction();
        }
        database = restart(database);

        // Flag fields are reached through categories, e.g. categories.telecomNews.
        QueryResult<StoredPost> telecom = database.where(StoredPost.class).equalTo("categories.telecomNews", true)
                .findAllSorted("date", SortOrder.DESCENDING);
        // The telecom posts are 1 (date 100) and 3 (date 200); descending date puts 3 first and 1
        // last, and post 2 is the only favorite.
        assertEquals(2, telecom.size());
        assertEquals(3, (int) telecom.first().getId());
        assertEquals(1, (int) telecom.last().getId());
        assertEquals(2, (int) database.where(StoredPost.class).equalTo("favorite", Boolean.TRUE).findFirst().getId());
        assertTrue(database.where(StoredPost.class).equalTo("_id", 3).findFirst().getFlags().getAll());
    }

    @Test
    public void changesInsideTransactionsPersistAndFailuresRollBack() {
        Database database = Database.getDefaultInstance();
        database.executeTransaction(new TransactionCallback() {
            @Override
            public void execute(Database db) {
                db.insert(post(5, 500, false, false));
            }
        });
        database.executeTransaction(new TransactionCallback() {
            @Override
            public void execute(Database db) {
                StoredPost found = db.where(StoredPost.class).equalTo("_id", 5).findFirst();
                // Changes made to a found row inside the transaction persist without a separate
                // update call, the nested flags included.
                found.setFavorite(!found.isFavorite());
                found.getFlags().setReviews(true);
            }
        });
        try {
            database.executeTransaction(new TransactionCallback() {
                @Override
                public void execute(Database db) {
                    // The favorite change and the insert of post 6 both come before the throw, so
                    // both must be rolled back; fail() proves that the exception propagates out of
                    // executeTransaction.
                    db.where(StoredPost.class).equalTo("_id", 5).findFirst().setFavorite(false);
                    db.insert(post(6, 600, false, false));
                    throw new IllegalStateException("fails");
                }
            });
            fail();
        } catch (IllegalStateException expected) {
        }
        database = restart(database);
        StoredPost stored = database.where(StoredPost.class).equalTo("_id", 5).findFirst();
        // Post 5 keeps the second transaction's state, favorite and reviews both true, and post 6
        // never landed.
        assertTrue(stored.isFavorite());
        assertTrue(stored.getFlags().getReviews());
        assertNull(database.where(StoredPost.class).equalTo("_id", 6).findFirst());
    }

    @Test
    public void deleteRemovesExactlyTheMatchedRows() {
        Database database = Database.getDefaultInstance();
        database.beginTransaction();
        database.insert(post(1, 100, false, false));
        database.insert(post(2, 200, false, true));
        database.insert(post(3, 300, false, false));
        SearchResult result = new SearchResult();
        result.setId(1);
        // The SearchResult row shares the transaction, so the delete by class below can be seen to
        // leave the posts alone.
        database.insert(result);
        database.commitTransaction();

        database.executeTransaction(new TransactionCallback() {
            @Override
            public void execute(Database db) {
                // Matches only post 1: post 2 is a favorite and post 3 is dated 300, which is not
                // below 300; deleteAll works on a sorted result as well.
                db.where(StoredPost.class).equalTo("favorite", false).lessThan("date", 300)
                        .findAllSorted("date", SortOrder.DESCENDING).deleteAll();
            }
        });
        database.executeTransaction(new TransactionCallback() {
            @Override
            public void execute(Database db) {
                // Removes every SearchResult row.
                db.delete(SearchResult.class);
            }
        });
        database = restart(database);
        QueryResult<StoredPost> left = database.where(StoredPost.class).findAllSorted("date", SortOrder.ASCENDING);
        assertEquals(2, left.size());
        assertEquals(2, (int) left.get(0).getId());
        assertEquals(3, (int) left.get(1).getId());
        assertTrue(database.where(SearchResult.class).findAll().isEmpty());
    }

    @Test
    public void commentsAreReplacedByIdAndFilteredByPostAndStatus() {
        Database database = Database.getDefaultInstance();
        database.beginTransaction();
        for (int id = 1; id <= 3; id++) {
            StoredComment comment = new StoredComment();
            comment.setId(id);
            // Comments 1 and 2 are on post 7 and comment 3 on post 8, all approved, each with its
            // date equal to its id.
            comment.setPost(id == 3 ? 8 : 7);
            comment.setStatus("approved");
            comment.setDate(id);
            database.insertOrUpdate(comment);
        }
        StoredComment held = new StoredComment();
        held.setId(2);
        held.setPost(7);
        held.setStatus("hold");
        // Same id 2, so it replaces the earlier row instead of adding one, now with status hold
        // and no date set.
        database.insertOrUpdate(held);
        database.commitTransaction();

        QueryResult<StoredComment> approved = restart(database).where(StoredComment.class).equalTo("post", Integer.valueOf(7))
                .equalTo("status", "approved").findAllSorted("date", SortOrder.DESCENDING);
        assertEquals(1, approved.size());
        assertEquals(1, (int) approved.first().getId());
    }

    @Test
    public void storageKeepsValues() {
        Storage.getInstance().put("NAME", "Ada");
        Storage.getInstance().putBoolean("Subscribed", true);
        Storage.getInstance().put("TOKENRETRYCOUNT", "2");
        // Removes the TOKENRETRYCOUNT entry, so the read below falls back to its null default.
        AppContainer.clearTokenRetryCount();
        // put writes into the same preferences that getPreferences returns, so the raw read sees
        // "Ada".
        assertEquals("Ada", Storage.getPreferences().getString("NAME", null));
        assertTrue(Storage.getInstance().getBoolean("Subscribed", false));
        assertNull(Storage.getInstance().getString("TOKENRETRYCOUNT", null));
        // An absent key returns the supplied default.
        assertFalse(Storage.getInstance().getBoolean("missing", false));
    }
}
