/*
 * Maps a SearchResult's five fields (_id, date, dateGmt, slug, json) onto one row of the
 * RealMSearchStorage table, reading and writing cells by column index. createSchema declares the
 * table, validateTable checks an existing table and returns the column indices, and
 * injectObjectContext binds a proxy to a realm, a row and those indices taken from the thread's
 * object context. copyOrUpdate and insert move a detached SearchResult into a Database. Both match
 * rows by the _id primary key and use a cache so that one source object maps to one row. Identity
 * in equals and hashCode comes from realm path, table name and row index, not from field values.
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
 * Proxy for SearchResult rows in the "RealMSearchStorage" table. Every accessor goes through
 * proxyState and the column indices in columnInfo, so injectObjectContext must have bound both
 * before any getter or setter runs.
 */
public final class RealmSearchStorage extends SearchResult
 implements RealmSearchStorageInterface, RealmObjectProxy {

    /**
     * Column names in declaration order, wrapped read-only so that callers cannot change the list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("_id");
        fieldNames.add("date");
        fieldNames.add("dateGmt");
        fieldNames.add("slug");
        fieldNames.add("json");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Null until injectObjectContext runs; it holds the realm, the row and the construction flags
     * that every accessor reads.
     */
    private ProxyState<SearchResult> proxyState;
    /**
     * Column positions produced by validateTable; accessors index cells with these rather than
     * with column names.
     */
    private RealmSearchStorageColumnInfo columnInfo;

    public RealmSearchStorage() {
        // proxyState must already be non-null when this runs, or this line throws
        // NullPointerException.
        proxyState.setConstructionFinished();
    }

    // Takes realm, row and column info from the current thread's object context.
    @Override
    public final void injectObjectContext() {
        // Binds only once, so a second call keeps the first realm and row even if the thread's
        // context has changed since.
        if (this.proxyState == null) {
            final RealmObjectContext queryContext = BaseRealm.objectContext.get();
            // The context's columnInfo must hold this class's column info. If a context for
            // another class is active, the cast throws ClassCastException.
            this.columnInfo = (RealmSearchStorageColumnInfo) queryContext.columnInfo;

            this.proxyState = new ProxyState<SearchResult>(this);
            // Realm, row and flags are copied from the context at bind time, so the context can be
            // cleared right after construction, as copyOrUpdate does in its finally block.
            this.proxyState.realm = queryContext.realm;
            this.proxyState.row = queryContext.row;
            this.proxyState.acceptDefaultValue = queryContext.acceptDefaultValue;
            this.proxyState.excludeFields = queryContext.excludeFields;
        }
    }

    @Override
    public final Integer getId() {
        // The realm is checked before the row is read, so a realm that fails checkIfValid throws
        // before any cell is touched.
        proxyState.realm.checkIfValid();
        // The column holds a long and the cast keeps only its low 32 bits, so a stored 4294967297
        // reads back as 1.
        return (int) proxyState.row.getLong(columnInfo.idIndex);
    }

    /**
     * The primary key is fixed once the row exists. When underConstruction is false this always
     * throws; otherwise it does nothing.
     */
    @Override
    public final void setId(Integer value) {
        // id is primary key and cannot be changed once created
        if (!proxyState.underConstruction) {
            // Validity is checked first, so an invalid realm raises its own error instead of the
            // primary key message.
            proxyState.realm.checkIfValid();
            throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
        }
    }

    @Override
    public final long getDate() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getLong(columnInfo.dateIndex);
    }

    @Override
    public final void setDate(long value) {
        // When underConstruction is false, the value is written straight into the bound row.
        // Otherwise it is written through the table only if acceptDefaultValue is set, and is
        // dropped when it is not.
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.dateIndex, value);
            return;
        }

        if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            // Writes through the table at the row's index from getIndex, not through the row
            // object.
            row.getTable().setLong(columnInfo.dateIndex, row.getIndex(), value);
        }
    }

    @Override
    public final String getDateGmt() {
        proxyState.realm.checkIfValid();
        return  proxyState.row.getString(columnInfo.dateGmtIndex);
    }

    @Override
    public final void setDateGmt(String value) {
        // Uses the same two paths as setDate, but a null value clears the cell with setNull
        // instead of storing a string.
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.dateGmtIndex);
                return;
            }
            proxyState.row.setString(columnInfo.dateGmtIndex, value);
            return;
        }

        if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.dateGmtIndex, row.getIndex());
                return;
            }
            row.getTable().setString(columnInfo.dateGmtIndex, row.getIndex(), value);
        }
    }

    @Override
    public final String getSlug() {
        proxyState.realm.checkIfValid();
        return  proxyState.row.getString(columnInfo.slugIndex);
    }

    @Override
    public final void setSlug(String value) {
        // Follows setDateGmt: a direct row write once constructed, a table write only under
        // acceptDefaultValue, and null stored through setNull.
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.slugIndex);
                return;
            }
            proxyState.row.setString(columnInfo.slugIndex, value);
            return;
        }

        if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.slugIndex, row.getIndex());
                return;
            }
            row.getTable().setString(columnInfo.slugIndex, row.getIndex(), value);
        }
    }

    @Override
    public final String getJson() {
        proxyState.realm.checkIfValid();
        return  proxyState.row.getString(columnInfo.jsonIndex);
    }

    @Override
    public final void setJson(String value) {
        // Same pattern as setSlug, applied to the json column.
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.jsonIndex);
                return;
            }
            proxyState.row.setString(columnInfo.jsonIndex, value);
            return;
        }

        if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.jsonIndex, row.getIndex());
                return;
            }
            row.getTable().setString(columnInfo.jsonIndex, row.getIndex(), value);
        }
    }

    public static RealmObjectSchema createSchema(RealmSchema schema) {
        RealmObjectSchema realmObjectSchema;
        // The class is created only if the schema lacks it; an existing class is returned as is,
        // and its fields are not checked against the ones below.
        if (!schema.contains("RealMSearchStorage")) {
            realmObjectSchema = schema.create("RealMSearchStorage");
            // The first two flags are set for _id alone, and the last is set for _id and date
            // only. This lines up with validateTable, which expects _id as an indexed primary key,
            // date as non-nullable, and the three string columns as nullable.
            realmObjectSchema.addField("_id", RealmFieldType.INTEGER, true, true, true);
            realmObjectSchema.addField("date", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.addField("dateGmt", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.addField("slug", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.addField("json", RealmFieldType.STRING, false, false, false);
        }
        else {
            realmObjectSchema = schema.get("RealMSearchStorage");
        }
        return realmObjectSchema;
    }

    public static RealmSearchStorageColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The stored table name is the class name with a class_ prefix, the same value
        // getTableName returns.
        if (!sharedRealm.hasTable("class_RealMSearchStorage")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'RealMSearchStorage' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_RealMSearchStorage");
        final long columnCount = table.getColumnCount();
        // Fewer than five columns always fails. More than five only gets logged when
        // allowExtraColumns is true: a sixth column throws when the flag is false and is logged
        // and skipped when it is true.
        if (columnCount != 5) {
            if (columnCount < 5) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 5 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 5 but was %1$d", columnCount);
            }
            else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 5 but was " + columnCount);
            }
        }
        // Maps every column's name to its type, extras included, for the presence and type checks
        // below.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the primary key checks because they compare against columnInfo.idIndex; its
        // constructor looks up each of the five names in the table.
        final RealmSearchStorageColumnInfo columnInfo = new RealmSearchStorageColumnInfo(sharedRealm.getPath(), table);

        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field '_id' in existing Realm file. @PrimaryKey was added.");
        }
        // Rejects a table whose primary key is any column other than _id.
        if (table.getPrimaryKey() != columnInfo.idIndex) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field _id");
        }
        if (!columnTypes.containsKey("_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field '_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field '_id' in existing Realm file.");
        }

        // A nullable _id column passes only if no row holds null, which is what findFirstNull
        // returning -1 means. This case throws IllegalStateException rather than a migration
        // exception.
        if (table.isColumnNullable(columnInfo.idIndex)  && table.findFirstNull(columnInfo.idIndex) != -1L) {
            throw new IllegalStateException("Cannot migrate an object with null value in field '_id'. Either maintain the same type for primary key field '_id', or remove the object with null value before migration.");
        }

        if (!table.hasSearchIndex(table.getColumnIndex("_id"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field '_id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        if (!columnTypes.containsKey("date")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("date") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'date' in existing Realm file.");
        }
        // date is read as a primitive long, so a nullable column is rejected.
        if (table.isColumnNullable(columnInfo.dateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'date' does support null values in the existing Realm file. Use corresponding boxed type for field 'date' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("dateGmt")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dateGmt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dateGmt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'dateGmt' in existing Realm file.");
        }
        // The rule is the reverse of date's: each String column must accept null, which the
        // setters write with setNull.
        if (!table.isColumnNullable(columnInfo.dateGmtIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'dateGmt' is required. Either set @Required to field 'dateGmt' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("slug")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'slug' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("slug") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'slug' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.slugIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'slug' is required. Either set @Required to field 'slug' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("json")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'json' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("json") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'json' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.jsonIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'json' is required. Either set @Required to field 'json' or migrate using RealmObjectSchema.setNullable().");
        }

        // Returned only after all five columns pass, and it gives the indices that the accessors
        // use.
        return columnInfo;
    }

    public static String getTableName() {
        return "class_RealMSearchStorage";
    }

    public static SearchResult copyOrUpdate(Database realm, SearchResult object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Managed objects from a realm on another thread are rejected before anything else is
        // done.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).getProxyState().realm != null && ((RealmObjectProxy) object).getProxyState().realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a realm with the same path is returned unchanged, with
        // nothing copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).getProxyState().realm != null && ((RealmObjectProxy) object).getProxyState().realm.getPath().equals(realm.getPath())) {
            return object;
        }
        SearchResult realmObject = null;
        final RealmObjectContext queryContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already made with this map, so a repeated
        // source yields the same proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SearchResult) cachedRealmObject;
        } else if (update) {
            Table table = realm.getTable(SearchResult.class);
            long pkColumnIndex = table.getPrimaryKey();
            // With update set, the row is looked up by _id. getId() is unboxed here, so a null _id
            // throws NullPointerException.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId().intValue());
            if (rowIndex != -1) {
                try {
                    // The context is filled so that the proxy built on the next line can take this
                    // row and column info from it, with acceptDefaultValue false and no excluded
                    // fields. It is cleared in finally even if construction fails.
                    queryContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(SearchResult.class), false, Collections.<String>emptyList());
                    realmObject = new RealmSearchStorage();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    queryContext.clear();
                }
            } else {
                // No row has this _id, so the update falls back to creating a new object below.
                update = false;
            }
        }

        // Every non-key field is overwritten from the source, nulls included; a source slug of
        // null clears the stored slug.
        if (update) {
            realmObject.setDate(object.getDate());
            realmObject.setDateGmt(object.getDateGmt());
            realmObject.setSlug(object.getSlug());
            realmObject.setJson(object.getJson());
        } else {
            // On a miss the same cache is consulted again before a new row is created.
            RealmObjectProxy cachedRealmObject1 = cache.get(object);
            if (cachedRealmObject1 != null) {
                return (SearchResult) cachedRealmObject1;
            } else {
                // The _id goes to createObject up front because setId cannot change the key
                // afterwards. The object is cached before its fields are copied.
                realmObject =  realm.createObject(SearchResult.class, object.getId(), Collections.<String>emptyList());
                cache.put(object, (RealmObjectProxy) realmObject);

                realmObject.setDate(object.getDate());
                realmObject.setDateGmt(object.getDateGmt());
                realmObject.setSlug(object.getSlug());
                realmObject.setJson(object.getJson());
            }
        }
        return realmObject;
    }

    public static long insert(Database realm, SearchResult object, Map<RealmModel, Long> cache) {
        // When the object is already managed by this realm, its existing row index is returned and
        // nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).getProxyState().realm != null && ((RealmObjectProxy) object).getProxyState().realm.getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).getProxyState().row.getIndex();
        }
        Table table = realm.getTable(SearchResult.class);
        // With the native pointer, the static Table methods below write cells by row index without
        // row objects.
        long tableNativePtr = table.nativePtr;
        RealmSearchStorageColumnInfo columnInfo = (RealmSearchStorageColumnInfo) realm.schema.getColumnInfo(SearchResult.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1;
        // A null _id skips the lookup, so rowIndex stays -1 and a new row is always added with a
        // null key.
        if (object.getId() != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId().intValue());
        }
        // An existing row with the same _id is reused and overwritten, and otherwise a row is
        // added; inserting _id 7 twice writes the same row both times.
        if (rowIndex == -1) {
            rowIndex = table.addEmptyRowWithPrimaryKey(object.getId(), false);
        }
        // Records the row index for this source object in the caller's cache.
        cache.put(object, rowIndex);
        // date is always written; each string column below gets either its value or an explicit
        // null, so old contents never survive.
        Table.nativeSetLong(tableNativePtr, columnInfo.dateIndex, rowIndex, object.getDate(), false);

        String dateGmt = object.getDateGmt();
        if (dateGmt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateGmtIndex, rowIndex, dateGmt, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateGmtIndex, rowIndex, false);
        }

        String slug = object.getSlug();
        if (slug != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.slugIndex, rowIndex, slug, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.slugIndex, rowIndex, false);
        }

        String json = object.getJson();
        if (json != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jsonIndex, rowIndex, json, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.jsonIndex, rowIndex, false);
        }

        return rowIndex;
    }

    @Override
    public final String toString() {
        // An invalid object is not read, because each getter below starts with a realm check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Null strings print as the word null; _id 3, date 10 and all strings null give
        // RealMSearchStorage = [{_id:3},{date:10},{dateGmt:null},{slug:null},{json:null}].
        return "RealMSearchStorage = [" +
                "{_id:" + getId() +
                "}" +
                "," +
                "{date:" + getDate() +
                "}" +
                "," +
                "{dateGmt:" +
                (getDateGmt()!= null ? getDateGmt() : "null") +
                "}" +
                "," +
                "{slug:" +
                (getSlug()!= null ? getSlug() : "null") +
                "}" +
                "," +
                "{json:" +
                (getJson()!= null ? getJson() : "null") +
                "}" +
                "]";
    }

    // Returns the proxy state of this object.
    @Override
    public final ProxyState<?> getProxyState() {
        return proxyState;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three values that equals compares, so equal proxies hash alike and field
        // values play no part.
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR of its halves; index 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Only another RealmSearchStorage can be equal, so an unmanaged SearchResult with the same
        // fields is not.
        if (o == null || getClass() != o.getClass()) return false;

        RealmSearchStorage aRealmSearchStorage = (RealmSearchStorage)o;

        String path = proxyState.realm.getPath();
        String otherPath = aRealmSearchStorage.proxyState.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName =  aRealmSearchStorage.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same realm path and table with a different row index means a different object.
        if (proxyState.row.getIndex() != aRealmSearchStorage.proxyState.row.getIndex()) return false;

        return true;
    }
}
