/*
 * Keeps objects as Jackson JSON trees in one "objects" table whose key is (kind, id), where kind
 * is the class's simple name. One static connection serves every Database handle. sqlite() opens
 * it lazily and reopens it when it is closed or the app context changes. The touched map is static
 * too, and commitTransaction rewrites everything in it before marking success. QueryBuilder reads
 * through read with a filter and an order.
 */
package com.raltalix.nativeX;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's object store. Posts (with their category flags), comments and search results are kept
 * in one SQLite table, one JSON row per object keyed by its kind and "_id", so they survive a
 * restart. Every handle reads the same file. Objects found or inserted while a transaction is open
 * are written back when it commits, so changes made to them inside the transaction are kept.
 */
public final class Database extends BaseRealm {

    private static final String FILE = "store.db";
    /**
     * Stored JSON properties the class lacks are skipped instead of failing the read.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
    /**
     * Shared by all handles and guarded by the class lock in sqlite() and close().
     */
    private static SQLiteDatabase sqlite;
    private static Context openedFor;
    /** Objects to write back at commit, keyed by kind and id. */
    private static final Map<String, Object> touched = new LinkedHashMap<>();

    private Database() {
    }

    public static Database getDefaultInstance() {
        // Each call makes a new handle, but all handles share the static connection and touched
        // map.
        return new Database();
    }

    private static synchronized SQLiteDatabase sqlite() {
        Context context = AppContainer.of().mContext;
        // Reopens when never opened, when closed by close(), or when AppContainer now gives a
        // different context object.
        if (sqlite == null || !sqlite.isOpen() || openedFor != context) {
            openedFor = context;
            sqlite = context.openOrCreateDatabase(FILE, Context.MODE_PRIVATE, null);
            // IF NOT EXISTS lets this run on every open without failing on the existing table.
            sqlite.execSQL("CREATE TABLE IF NOT EXISTS objects (kind TEXT NOT NULL, id INTEGER NOT NULL,"
                    + " json TEXT NOT NULL, PRIMARY KEY (kind, id))");
        }
        return sqlite;
    }

    /**
     * Closes the file; the next use of any handle opens it again.
     */
    public void close() {
        synchronized (Database.class) {
            if (sqlite != null) {
                sqlite.close();
                sqlite = null;
            }
        }
    }

    public <E> QueryBuilder<E> where(Class<E> kind) {
        return new QueryBuilder<>(this, kind);
    }

    public void beginTransaction() {
        sqlite().beginTransaction();
    }

    public void commitTransaction() {
        SQLiteDatabase db = sqlite();
        try {
            // Objects are rewritten from their current fields, so changes made in memory reach
            // their rows.
            for (Object object : touched.values()) {
                write(object);
            }
            db.setTransactionSuccessful();
        } finally {
            // touched is cleared and the transaction ended even if a write throws. Without
            // setTransactionSuccessful, SQLite then rolls back.
            touched.clear();
            db.endTransaction();
        }
    }

    /**
     * Runs the callback in one transaction. If it throws, nothing it did is kept.
     */
    public void executeTransaction(TransactionCallback callback) {
        beginTransaction();
        try {
            callback.execute(this);
        } catch (RuntimeException e) {
            // The transaction ends without setTransactionSuccessful, so SQLite rolls back every
            // write made inside it.
            touched.clear();
            sqlite().endTransaction();
            throw e;
        }
        commitTransaction();
    }

    /**
     * Stores the object, replacing any stored object of the same kind and id.
     */
    public void insert(Object object) {
        // Written at once. Inside a transaction it is also rewritten at commit, with any later
        // in-memory changes.
        write(object);
        track(object);
    }

    public void insertOrUpdate(Object object) {
        // Same as insert: the row write already replaces by primary key.
        insert(object);
    }

    /**
     * Removes every stored object of the kind.
     */
    public void delete(Class<?> kind) {
        sqlite().delete("objects", "kind = ?", new String[] {kind.getSimpleName()});
        String prefix = kind.getSimpleName() + ':';
        // Pending write-backs of that kind are dropped too, or commit would write the deleted rows
        // back.
        touched.keySet().removeIf(key -> key.startsWith(prefix));
    }

    void remove(Object object) {
        sqlite().delete("objects", "kind = ? AND id = ?", new String[] {kind(object), id(object)});
        // Dropped from touched so commit cannot bring the row back.
        touched.remove(key(object));
    }

    /**
     * Reads the stored objects of a kind that the filter accepts, in insertion order or, with an
     * order, sorted by it. A non-null id limits the read to that id.
     */
    <E> List<E> read(Class<E> kind, Long id, QueryBuilder.Filter filter, Comparator<JsonNode> order) {
        String selection = id == null ? "kind = ?" : "kind = ? AND id = ?";
        String[] args = id == null ? new String[] {kind.getSimpleName()} : new String[] {kind.getSimpleName(), id.toString()};
        List<JsonNode> nodes = new ArrayList<>();
        List<E> found = new ArrayList<>();
        // Ordering by rowid gives insertion order. A replace makes a new row, so an updated object
        // moves to the end.
        try (Cursor cursor = sqlite().query("objects", new String[] {"json"}, selection, args, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                JsonNode node = MAPPER.readTree(cursor.getString(0));
                // Filtering runs on the JSON tree in Java, after every row of the kind, or of the
                // one id, is read.
                if (filter.accept(node)) {
                    nodes.add(node);
                }
            }
            if (order != null) {
                // Sorting comes before conversion, so the comparator sees stored field names.
                nodes.sort(order);
            }
            for (JsonNode node : nodes) {
                E object = MAPPER.treeToValue(node, kind);
                found.add(object);
                track(object);
            }
        } catch (IOException e) {
            // One row that fails to parse or map stops the whole read.
            throw new IllegalStateException("Unreadable stored " + kind.getSimpleName(), e);
        }
        return found;
    }

    /**
     * The value of a field by its stored name, such as "_id" or "categories.reviews", in the
     * stored form of an object.
     */
    static JsonNode valueOf(JsonNode node, String field) {
        JsonNode value = node;
        for (String part : field.split("\\.")) {
            // "_id" maps to "id" and "categories" to "flags" at any depth, so "categories.reviews"
            // reads flags.reviews.
            value = value.path(part.equals("_id") ? "id" : part.equals("categories") ? "flags" : part);
        }
        // path never returns null, so a missing part at any depth ends as a missing node here,
        // e.g. "foo.bar" with no foo.
        if (value.isMissingNode()) {
            throw new IllegalArgumentException("Unknown field: " + field);
        }
        return value;
    }

    private void track(Object object) {
        // Outside a transaction nothing is tracked, so later changes need another insert.
        if (sqlite().inTransaction()) {
            touched.put(key(object), object);
        }
    }

    private void write(Object object) {
        JsonNode stored = MAPPER.valueToTree(object);
        ContentValues values = new ContentValues();
        values.put("kind", kind(object));
        // An object with no id property fails here through valueOf. Numeric text in the INTEGER
        // column is stored as an integer by SQLite's type affinity.
        values.put("id", valueOf(stored, "_id").asText());
        values.put("json", stored.toString());
        sqlite().insertWithOnConflict("objects", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private static String kind(Object object) {
        return object.getClass().getSimpleName();
    }

    private static String id(Object object) {
        return valueOf(MAPPER.valueToTree(object), "_id").asText();
    }

    private static String key(Object object) {
        // Kind "X" with id 42 gives "X:42", the form delete(kind) matches by prefix.
        return kind(object) + ':' + id(object);
    }
}
