/*
 * Binds a StoredComment to one row of a Realm table. Each instance reads and writes its nine
 * columns through a row handle and a CommentColumnInfo of column indices, both taken from a
 * thread-local object context when injectObjectContext runs. The static methods check or create
 * the table layout (createSchema, validateTable) and move comments into a Database, either as
 * proxies (copyOrUpdate) or by writing columns directly through native table calls (insert). Each
 * copy records the pairing of source and result in a map supplied by the caller, so one source
 * object is handled only once per call. Equality and hashing rest on realm path, table name and
 * row index, not on column values.
 */
package com.raltalix.nativeX;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Proxy that maps StoredComment onto one row of the RealMComments table, which has nine columns.
 * Every getter calls checkIfValid on the realm before it reads the row.
 */
public final class CommentRealmProxy extends StoredComment
        implements CommentFields, RealmObjectProxy {

    /**
     * Holds the nine persisted field names in the same order that CommentColumnInfo resolves them
     * and createSchema adds them; the list is unmodifiable, so any attempt to change it throws
     * UnsupportedOperationException.
     */
    private static final List<String> FIELD_NAMES;

    static {
        List<String> listFieldNames = new ArrayList<String>();
        listFieldNames.add("_id");
        listFieldNames.add("post");
        listFieldNames.add("parent");
        listFieldNames.add("author");
        listFieldNames.add("date");
        listFieldNames.add("dateGmt");
        listFieldNames.add("status");
        listFieldNames.add("comment");
        listFieldNames.add("email");
        FIELD_NAMES = Collections.unmodifiableList(listFieldNames);
    }

    /**
     * Column indices for this object's realm, assigned only by injectObjectContext; every accessor
     * addresses the row through it, so it must be set before any getter or setter runs.
     */
    private CommentColumnInfo columnInfo;
    /**
     * Holds the realm, the row handle and the construction flags; it stays null until
     * injectObjectContext runs, and the constructor and all accessors depend on that.
     */
    private ProxyState<StoredComment> proxyState;

    public CommentRealmProxy() {
        // proxyState is set by injectObjectContext() before this body runs
        proxyState.setConstructionFinished();
    }

    /**
     * Takes all of its state from BaseRealm.objectContext, so the caller must fill that context
     * first, as copyOrUpdate does with context.set before constructing a proxy. The null check
     * turns every later call into a no-op, so the first context seen stays in effect for the
     * object's lifetime.
     */
    @Override
    public final void injectObjectContext() {
        if (this.proxyState == null) {
            final RealmObjectContext context = BaseRealm.objectContext.get();
            this.columnInfo = (CommentColumnInfo)context.columnInfo;
            this.proxyState = new ProxyState<StoredComment>(this);
            this.proxyState.realm = context.realm;
            this.proxyState.row = context.row;
            this.proxyState.acceptDefaultValue = context.acceptDefaultValue;
            this.proxyState.excludeFields = context.excludeFields;
        }
    }

    /**
     * Narrows the stored long to int before boxing, so a stored value outside int range comes back
     * wrapped: 4294967297 reads as 1. Because of the cast and autoboxing, the result is never
     * null.
     */
    @Override
    public Integer getId() {
        this.proxyState.realm.checkIfValid();
        return (int)this.proxyState.row.getLong(this.columnInfo.idIndex);
    }

    @Override
    public void setId(final Integer id) {
        // underConstruction is true only while the constructor runs (setConstructionFinished clears
        // it), and then the call does nothing. On a constructed object it always throws, so _id is
        // fixed once created.
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
        }
    }

    /**
     * Uses the same long-to-int narrowing as getId but returns the value unboxed; validateTable
     * requires this column to be non-nullable.
     */
    @Override
    public int getPost() {
        this.proxyState.realm.checkIfValid();
        return (int)this.proxyState.row.getLong(this.columnInfo.postIndex);
    }

    @Override
    public void setPost(final int value) {
        // On a constructed object (underConstruction is false once the constructor's
        // setConstructionFinished ran), the value goes straight into the row. While the constructor
        // runs, it is written only when acceptDefaultValue is set; otherwise the call has no
        // effect. Every other setter follows these same two branches.
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(this.columnInfo.postIndex, value);
            return;
        }
        if (this.proxyState.acceptDefaultValue) {
            // During construction the write goes through the table with the row's index instead of
            // through the row handle's own setter.
            final BaseRow row = this.proxyState.row;
            row.getTable().setLong(this.columnInfo.postIndex, row.getIndex(), value);
        }
    }

    @Override
    public int getParent() {
        this.proxyState.realm.checkIfValid();
        return (int)this.proxyState.row.getLong(this.columnInfo.parentIndex);
    }

    @Override
    public void setParent(final int value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(this.columnInfo.parentIndex, value);
            return;
        }
        if (this.proxyState.acceptDefaultValue) {
            final BaseRow row = this.proxyState.row;
            row.getTable().setLong(this.columnInfo.parentIndex, row.getIndex(), value);
        }
    }

    @Override
    public String getAuthor() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.authorIndex);
    }

    /**
     * Adds a null branch to the two-branch scheme: null clears the cell with setNull instead of
     * being passed to setString. validateTable requires the author column to be nullable for this
     * reason, and the other String setters repeat the same pattern.
     */
    @Override
    public void setAuthor(final String value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.authorIndex);
                return;
            }
            this.proxyState.row.setString(this.columnInfo.authorIndex, value);
            return;
        }
        if (this.proxyState.acceptDefaultValue) {
            final BaseRow row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.authorIndex, row.getIndex());
                return;
            }
            row.getTable().setString(this.columnInfo.authorIndex, row.getIndex(), value);
        }
    }

    /**
     * Returns the stored long unchanged; unlike the int fields, no narrowing applies.
     */
    @Override
    public long getDate() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getLong(this.columnInfo.dateIndex);
    }

    @Override
    public void setDate(final long value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(this.columnInfo.dateIndex, value);
            return;
        }
        if (this.proxyState.acceptDefaultValue) {
            final BaseRow row = this.proxyState.row;
            row.getTable().setLong(this.columnInfo.dateIndex, row.getIndex(), value);
        }
    }

    @Override
    public String getDateGmt() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.dateGmtIndex);
    }

    @Override
    public void setDateGmt(final String value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.dateGmtIndex);
                return;
            }
            this.proxyState.row.setString(this.columnInfo.dateGmtIndex, value);
            return;
        }
        if (this.proxyState.acceptDefaultValue) {
            final BaseRow row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.dateGmtIndex, row.getIndex());
                return;
            }
            row.getTable().setString(this.columnInfo.dateGmtIndex, row.getIndex(), value);
        }
    }

    @Override
    public String getStatus() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.statusIndex);
    }

    @Override
    public void setStatus(final String value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.statusIndex);
                return;
            }
            this.proxyState.row.setString(this.columnInfo.statusIndex, value);
            return;
        }
        if (this.proxyState.acceptDefaultValue) {
            final BaseRow row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.statusIndex, row.getIndex());
                return;
            }
            row.getTable().setString(this.columnInfo.statusIndex, row.getIndex(), value);
        }
    }

    @Override
    public String getComment() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.commentIndex);
    }

    @Override
    public void setComment(final String value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.commentIndex);
                return;
            }
            this.proxyState.row.setString(this.columnInfo.commentIndex, value);
            return;
        }
        if (this.proxyState.acceptDefaultValue) {
            final BaseRow row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.commentIndex, row.getIndex());
                return;
            }
            row.getTable().setString(this.columnInfo.commentIndex, row.getIndex(), value);
        }
    }

    @Override
    public String getEmail() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.emailIndex);
    }

    @Override
    public void setEmail(final String value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.emailIndex);
                return;
            }
            this.proxyState.row.setString(this.columnInfo.emailIndex, value);
            return;
        }
        if (this.proxyState.acceptDefaultValue) {
            final BaseRow row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.emailIndex, row.getIndex());
                return;
            }
            row.getTable().setString(this.columnInfo.emailIndex, row.getIndex(), value);
        }
    }

    /**
     * The first call on a schema creates the RealMComments class with its nine fields in
     * FIELD_NAMES order. Any later call returns the existing definition untouched, even if its
     * fields differ from this list. _id is the only field given true for all three flags; the four
     * INTEGER fields get true as the last flag, and the five String fields get false for all
     * three.
     */
    public static RealmObjectSchema createSchema(final RealmSchema realmSchema) {
        if (!realmSchema.contains("RealMComments")) {
            final RealmObjectSchema objectSchema = realmSchema.create("RealMComments");
            objectSchema.addField("_id", RealmFieldType.INTEGER, true, true, true);
            objectSchema.addField("post", RealmFieldType.INTEGER, false, false, true);
            objectSchema.addField("parent", RealmFieldType.INTEGER, false, false, true);
            objectSchema.addField("author", RealmFieldType.STRING, false, false, false);
            objectSchema.addField("date", RealmFieldType.INTEGER, false, false, true);
            objectSchema.addField("dateGmt", RealmFieldType.STRING, false, false, false);
            objectSchema.addField("status", RealmFieldType.STRING, false, false, false);
            objectSchema.addField("comment", RealmFieldType.STRING, false, false, false);
            objectSchema.addField("email", RealmFieldType.STRING, false, false, false);
            return objectSchema;
        }
        return realmSchema.get("RealMComments");
    }

    /**
     * Compares the stored table with the layout this class expects and returns the resolved column
     * indices, or throws at the first mismatch. The checks run in a fixed order: column count,
     * then primary key, then presence, type and nullability for each field, so only the first
     * failure is reported.
     */
    public static CommentColumnInfo validateTable(final SharedRealm sharedRealm, final boolean allowExtraColumns) {
        if (sharedRealm.hasTable("class_RealMComments")) {
            final Table table = sharedRealm.getTable("class_RealMComments");
            final long columnCount = table.getColumnCount();
            // Exactly nine columns passes straight through. Fewer than nine always throws. With
            // ten, the call throws unless allowExtraColumns is true, in which case it only logs at
            // debug level and continues.
            if (columnCount != 9L) {
                if (columnCount < 9L) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 9 but was ".concat(String.valueOf(columnCount)));
                }
                if (!allowExtraColumns) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 9 but was ".concat(String.valueOf(columnCount)));
                }
                RealmLog.debug("Field count is more than expected - expected 9 but was %1$d", columnCount);
            }
            // Maps every column name to its type, including any extra columns, so the per-field
            // checks below find fields by name whatever their position.
            final HashMap<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long columnIndex = 0L; columnIndex < columnCount; ++columnIndex) {
                columnTypes.put(table.getColumnName(columnIndex), table.getColumnType(columnIndex));
            }
            // Built before the per-field presence checks, so its lookups run against the table as
            // found; the checks after it compare its indices with the table's primary key and
            // nullability flags.
            final CommentColumnInfo commentColumnInfo = new CommentColumnInfo(sharedRealm.getPath(), table);
            if (!table.hasPrimaryKey()) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field '_id' in existing Realm file. @PrimaryKey was added.");
            }
            // The primary key must be on the same column that the column info resolved for _id; if
            // not, the message names the column that currently holds the key.
            if (table.getPrimaryKey() != commentColumnInfo.idIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field _id");
            }
            if (!columnTypes.containsKey("_id")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field '_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("_id") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field '_id' in existing Realm file.");
            }
            // A nullable _id column is accepted only if no row holds null in it, which
            // findFirstNull reports by returning -1; this case throws IllegalStateException
            // instead of a migration exception.
            if (table.isColumnNullable(commentColumnInfo.idIndex) && table.findFirstNull(commentColumnInfo.idIndex) != -1L) {
                throw new IllegalStateException("Cannot migrate an object with null value in field '_id'. Either maintain the same type for primary key field '_id', or remove the object with null value before migration.");
            }
            // Besides being the primary key, _id must also have a search index.
            if (!table.hasSearchIndex(table.getColumnIndex("_id"))) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field '_id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            }
            if (!columnTypes.containsKey("post")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'post' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("post") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'post' in existing Realm file.");
            }
            // The int-typed fields post, parent and date must be non-nullable columns, while the
            // five String fields below must be nullable, because the String setters and insert can
            // write null into them.
            if (table.isColumnNullable(commentColumnInfo.postIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'post' does support null values in the existing Realm file. Use corresponding boxed type for field 'post' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("parent")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'parent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("parent") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'parent' in existing Realm file.");
            }
            if (table.isColumnNullable(commentColumnInfo.parentIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'parent' does support null values in the existing Realm file. Use corresponding boxed type for field 'parent' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("author")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'author' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("author") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'author' in existing Realm file.");
            }
            if (!table.isColumnNullable(commentColumnInfo.authorIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'author' is required. Either set @Required to field 'author' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("date")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("date") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'date' in existing Realm file.");
            }
            if (table.isColumnNullable(commentColumnInfo.dateIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'date' does support null values in the existing Realm file. Use corresponding boxed type for field 'date' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("dateGmt")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dateGmt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("dateGmt") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'dateGmt' in existing Realm file.");
            }
            if (!table.isColumnNullable(commentColumnInfo.dateGmtIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'dateGmt' is required. Either set @Required to field 'dateGmt' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("status")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("status") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'status' in existing Realm file.");
            }
            if (!table.isColumnNullable(commentColumnInfo.statusIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'status' is required. Either set @Required to field 'status' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("comment")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'comment' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("comment") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'comment' in existing Realm file.");
            }
            if (!table.isColumnNullable(commentColumnInfo.commentIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'comment' is required. Either set @Required to field 'comment' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("email")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'email' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("email") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'email' in existing Realm file.");
            }
            if (!table.isColumnNullable(commentColumnInfo.emailIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'email' is required. Either set @Required to field 'email' or migrate using RealmObjectSchema.setNullable().");
            }
            // Reached only when all nine fields have passed every check.
            return commentColumnInfo;
        }
        // A missing table is also reported as a need for migration; this method never creates it.
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'RealMComments' class is missing from the schema for this Realm.");
    }

    /**
     * The table name is the schema class name with the class_ prefix, the same name validateTable
     * looks up.
     */
    public static String getTableName() {
        return "class_RealMComments";
    }

    /**
     * Returns a StoredComment managed by database that holds comment's values. An object managed
     * on another thread is rejected, an object already in a realm at the same path is returned as
     * is, and a source already in map returns its earlier result. With update true, a row whose
     * primary key equals comment.getId() is reused and its other fields are overwritten;
     * otherwise, or when no such row exists, a new row is created with that id.
     */
    public static StoredComment copyOrUpdate(final Database database, final StoredComment comment, boolean update, final Map<RealmModel, RealmObjectProxy> map) {
        // Thread ids are compared first, so an object managed on another thread throws even when
        // its realm path matches this database.
        if (comment instanceof RealmObjectProxy && ((RealmObjectProxy)comment).getProxyState().realm != null && ((RealmObjectProxy)comment).getProxyState().realm.threadId != database.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A matching path means the object is already managed by this database, so it is returned
        // without copying; only same-thread objects get this far.
        if (comment instanceof RealmObjectProxy && ((RealmObjectProxy)comment).getProxyState().realm != null && ((RealmObjectProxy)comment).getProxyState().realm.getPath().equals(database.getPath())) {
            return comment;
        }
        // Fetched from the thread-local store so that context.set below can hand the row and
        // column info to the proxy's constructor.
        final RealmObjectContext context = BaseRealm.objectContext.get();
        final RealmObjectProxy realmObjectProxy = map.get(comment);
        if (realmObjectProxy != null) {
            // A source already handled during this call returns its earlier result instead of
            // producing a second row.
            return (StoredComment)realmObjectProxy;
        }
        StoredComment result;
        if (update) {
            final Table table = database.getTable(StoredComment.class);
            // Searches by primary key; -1 means no row has this id.
            final long rowIndex = table.findFirstLong(table.getPrimaryKey(), comment.getId().intValue());
            if (rowIndex != -1L) {
                try {
                    // Passes false for acceptDefaultValue and an empty list for excludeFields, so
                    // the new proxy takes the row as it is.
                    context.set(database, table.getUncheckedRow(rowIndex), database.schema.getColumnInfo(StoredComment.class), false, Collections.emptyList());
                    result = new CommentRealmProxy();
                    map.put(comment, (RealmObjectProxy)result);
                }
                finally {
                    // Cleared in finally so the row and column info do not stay in the
                    // thread-local context after construction, even if the constructor throws.
                    context.clear();
                }
            }
            else {
                result = null;
                // With no matching row, update is reset to false so the create branch below runs
                // instead.
                update = false;
            }
        }
        else {
            result = null;
        }
        // Copies every field except _id, because the row already holds that key and setId on a
        // constructed proxy throws.
        if (update) {
            result.setPost(comment.getPost());
            result.setParent(comment.getParent());
            result.setAuthor(comment.getAuthor());
            result.setDate(comment.getDate());
            result.setDateGmt(comment.getDateGmt());
            result.setStatus(comment.getStatus());
            result.setComment(comment.getComment());
            result.setEmail(comment.getEmail());
        }
        else {
            // Checks map again for the source before creating a row.
            final RealmObjectProxy realmObjectProxy2 = map.get(comment);
            if (realmObjectProxy2 != null) {
                result = (StoredComment)realmObjectProxy2;
            }
            else {
                // The row is created with its primary key already set, since setId cannot write
                // _id afterwards. The map entry is added before the fields are copied.
                result = database.createObject(StoredComment.class, comment.getId(), Collections.emptyList());
                map.put(comment, (RealmObjectProxy)result);
                result.setPost(comment.getPost());
                result.setParent(comment.getParent());
                result.setAuthor(comment.getAuthor());
                result.setDate(comment.getDate());
                result.setDateGmt(comment.getDateGmt());
                result.setStatus(comment.getStatus());
                result.setComment(comment.getComment());
                result.setEmail(comment.getEmail());
            }
        }
        return result;
    }

    /**
     * Writes comment into database's table with native calls, without building a proxy, and
     * returns the row index it used. An object already managed by a realm at the same path is left
     * unchanged and its own row index is returned. Otherwise a row with the same primary key is
     * reused and overwritten, so insert acts as an upsert; a new row is added only when no such
     * row exists.
     */
    public static long insert(final Database database, final StoredComment comment, final Map<RealmModel, Long> map) {
        if (comment instanceof RealmObjectProxy && ((RealmObjectProxy)comment).getProxyState().realm != null && ((RealmObjectProxy)comment).getProxyState().realm.getPath().equals(database.getPath())) {
            return ((RealmObjectProxy)comment).getProxyState().row.getIndex();
        }
        final Table table = database.getTable(StoredComment.class);
        // The raw native handle is read once and reused for every column write below.
        final long nativePtr = table.nativePtr;
        final CommentColumnInfo commentColumnInfo = (CommentColumnInfo)database.schema.getColumnInfo(StoredComment.class);
        final long primaryKeyColumn = table.getPrimaryKey();
        long rowIndex;
        // A null id skips the lookup, so the branch below adds a new row and passes null as its
        // key.
        if (comment.getId() != null) {
            rowIndex = Table.nativeFindFirstInt(nativePtr, primaryKeyColumn, comment.getId());
        }
        else {
            rowIndex = -1L;
        }
        if (rowIndex == -1L) {
            rowIndex = table.addEmptyRowWithPrimaryKey(comment.getId(), false);
        }
        // Records the source against its row index before any column is written.
        map.put(comment, rowIndex);
        Table.nativeSetLong(nativePtr, commentColumnInfo.postIndex, rowIndex, comment.getPost(), false);
        Table.nativeSetLong(nativePtr, commentColumnInfo.parentIndex, rowIndex, comment.getParent(), false);
        // Each String column follows the same rule: a value is written with nativeSetString and
        // null with nativeSetNull, so a reused row never keeps an old string when the source holds
        // null.
        final String author = comment.getAuthor();
        if (author != null) {
            Table.nativeSetString(nativePtr, commentColumnInfo.authorIndex, rowIndex, author, false);
        }
        else {
            Table.nativeSetNull(nativePtr, commentColumnInfo.authorIndex, rowIndex, false);
        }
        Table.nativeSetLong(nativePtr, commentColumnInfo.dateIndex, rowIndex, comment.getDate(), false);
        final String dateGmt = comment.getDateGmt();
        if (dateGmt != null) {
            Table.nativeSetString(nativePtr, commentColumnInfo.dateGmtIndex, rowIndex, dateGmt, false);
        }
        else {
            Table.nativeSetNull(nativePtr, commentColumnInfo.dateGmtIndex, rowIndex, false);
        }
        final String status = comment.getStatus();
        if (status != null) {
            Table.nativeSetString(nativePtr, commentColumnInfo.statusIndex, rowIndex, status, false);
        }
        else {
            Table.nativeSetNull(nativePtr, commentColumnInfo.statusIndex, rowIndex, false);
        }
        final String commentText = comment.getComment();
        if (commentText != null) {
            Table.nativeSetString(nativePtr, commentColumnInfo.commentIndex, rowIndex, commentText, false);
        }
        else {
            Table.nativeSetNull(nativePtr, commentColumnInfo.commentIndex, rowIndex, false);
        }
        // The email branch returns early; both exits return the same rowIndex.
        final String email = comment.getEmail();
        if (email != null) {
            Table.nativeSetString(nativePtr, commentColumnInfo.emailIndex, rowIndex, email, false);
            return rowIndex;
        }
        Table.nativeSetNull(nativePtr, commentColumnInfo.emailIndex, rowIndex, false);
        return rowIndex;
    }

    /**
     * Produces a bracketed list of {name:value} pairs, for example RealMComments =
     * [{_id:7},{post:3},...,{email:null}], and prints a null String as the word null. The isValid
     * check comes first, so an object for which it is false yields Invalid object without any
     * getter reading its row.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        final StringBuilder sb = new StringBuilder("RealMComments = [");
        sb.append("{_id:");
        sb.append(getId());
        sb.append("}");
        sb.append(",");
        sb.append("{post:");
        sb.append(getPost());
        sb.append("}");
        sb.append(",");
        sb.append("{parent:");
        sb.append(getParent());
        sb.append("}");
        sb.append(",");
        sb.append("{author:");
        sb.append((this.getAuthor() != null) ? this.getAuthor() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{date:");
        sb.append(getDate());
        sb.append("}");
        sb.append(",");
        sb.append("{dateGmt:");
        sb.append((this.getDateGmt() != null) ? this.getDateGmt() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{status:");
        sb.append((this.getStatus() != null) ? this.getStatus() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{comment:");
        sb.append((this.getComment() != null) ? this.getComment() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{email:");
        sb.append((this.getEmail() != null) ? this.getEmail() : "null");
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    /**
     * copyOrUpdate and insert read this on other managed objects to compare their realm's thread
     * and path with the target database.
     */
    @Override
    public ProxyState<?> getProxyState() {
        return this.proxyState;
    }

    /**
     * Combines realm path, table name and row index with multiplier 31, counting a null path or
     * name as 0, so objects that equals treats as equal get the same hash. With both null and row
     * 0 the result is (527*31)*31 = 506447. The long row index is folded to an int by xoring its
     * high half into its low half.
     */
    @Override
    public int hashCode() {
        final String path = this.proxyState.realm.getPath();
        final String name = this.proxyState.row.getTable().getName();
        final long rowIndex = this.proxyState.row.getIndex();
        int hashCode = 0;
        int pathHash;
        if (path != null) {
            pathHash = path.hashCode();
        }
        else {
            pathHash = 0;
        }
        if (name != null) {
            hashCode = name.hashCode();
        }
        return ((pathHash + 527) * 31 + hashCode) * 31 + (int)(rowIndex ^ rowIndex >>> 32);
    }

    /**
     * Two proxies are equal when they point at the same row index in a table of the same name, in
     * a realm with the same path. Column values are never compared, so two different rows with
     * identical data are unequal.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Requires an exact class match rather than instanceof, so only CommentRealmProxy
        // instances can compare equal.
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final CommentRealmProxy commentRealmProxy = (CommentRealmProxy)o;
        final String path = this.proxyState.realm.getPath();
        final String path2 = commentRealmProxy.proxyState.realm.getPath();
        if (path == null) {
            if (path2 != null) {
                return false;
            }
        }
        else if (!path.equals(path2)) {
            return false;
        }
        final String name = this.proxyState.row.getTable().getName();
        final String name2 = commentRealmProxy.proxyState.row.getTable().getName();
        if (name == null) {
            if (name2 != null) {
                return false;
            }
        }
        else if (!name.equals(name2)) {
            return false;
        }
        return this.proxyState.row.getIndex() == commentRealmProxy.proxyState.row.getIndex();
    }
}
