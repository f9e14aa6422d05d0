/*
 * Binds a StoredPost to one row of the RealMStorage table and routes every property read and write
 * through that row, using column indexes from a StorageColumnInfo. A proxy gets its state through
 * injectObjectContext, which copies the Realm, row and construction flags from the thread's
 * RealmObjectContext. Setters take one path while the proxy is under construction and another once
 * it is finished. Static helpers cover the table's lifecycle: createSchema declares the seven
 * fields, and validateTable checks an existing file against them and yields the column indexes.
 * copyOrUpdate, copy, insert and update move objects into rows, recurse into the linked categories
 * object, and share a per-call cache so each source object maps to one row.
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
 * Managed proxy for StoredPost rows in the "RealMStorage" table. Every accessor reads or writes the
 * bound row through column indexes held in columnInfo.
 */
public final class StorageRealmProxy extends StoredPost
    implements RealmObjectProxy, StorageInterface {

    /**
     * Column indexes for the bound table. Set once by injectObjectContext and read by every
     * accessor.
     */
    private StorageColumnInfo columnInfo;
    /**
     * Null until injectObjectContext runs. Every accessor dereferences it, so none may be called
     * before then.
     */
    private ProxyState<StoredPost> proxyState;
    /**
     * Field names in the same order as the columns declared in createSchema. The list is wrapped
     * as unmodifiable once the static block finishes.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("_id");
        fieldNames.add("date");
        fieldNames.add("dateGmt");
        fieldNames.add("slug");
        fieldNames.add("categories");
        fieldNames.add("favorite");
        fieldNames.add("json");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public StorageRealmProxy() {
        // This dereferences proxyState, so injectObjectContext must already have run when this
        // body executes. Marking construction finished switches every setter from the
        // default-value path to the direct-write path.
        proxyState.setConstructionFinished();
    }

    /**
     * Takes its state from the thread's current RealmObjectContext, so it must run while that
     * context is set. Once proxyState exists, later calls change nothing.
     */
    @Override
    public void injectObjectContext() {
        if (proxyState == null) {
            final RealmObjectContext context = BaseRealm.objectContext.get();
            columnInfo = (StorageColumnInfo) context.columnInfo;
            proxyState = new ProxyState<StoredPost>(this);
            proxyState.realm = context.realm;
            proxyState.row = context.row;
            proxyState.acceptDefaultValue = context.acceptDefaultValue;
            proxyState.excludeFields = context.excludeFields;
        }
    }

    @Override
    public Integer getId() {
        proxyState.realm.checkIfValid();
        // The primary key column holds a 64-bit integer, which is narrowed to int here and then
        // boxed.
        return (int) proxyState.row.getLong(columnInfo.idIndex);
    }

    /**
     * The primary key is fixed at creation. While under construction a write is dropped without
     * error, and otherwise it always throws.
     */
    @Override
    public void setId(Integer value) {
        if (proxyState.underConstruction) {
            // default value of the primary key is always ignored.
            return;
        }

        // The Realm is validated first, so an invalid Realm fails on that check before the
        // primary-key message is raised.
        proxyState.realm.checkIfValid();
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    @Override
    public long getDate() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getLong(columnInfo.dateIndex);
    }

    /**
     * Setters share one pattern. While under construction a write is dropped unless
     * acceptDefaultValue is set, and if it is set it goes straight to the table at this row's
     * index. Otherwise the Realm is checked first and the row is written directly.
     */
    @Override
    public void setDate(long value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            // During construction the write goes through the table with an explicit row index
            // rather than through the row object.
            Row row = proxyState.row;
            row.getTable().setLong(columnInfo.dateIndex, row.getIndex(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        // After construction every write is preceded by the Realm validity check, matching the
        // getters.
        proxyState.row.setLong(columnInfo.dateIndex, value);
    }

    /**
     * Reads the "dateGmt" column. A null return means the cell is null.
     */
    @Override
    public String getDateGmt() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.dateGmtIndex);
    }

    @Override
    public void setDateGmt(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            Row row = proxyState.row;
            // A null is stored as a real null cell, which validateTable requires the dateGmt
            // column to allow.
            if (value == null) {
                row.getTable().setNull(columnInfo.dateGmtIndex, row.getIndex());
            } else {
                row.getTable().setString(columnInfo.dateGmtIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.dateGmtIndex);
        } else {
            proxyState.row.setString(columnInfo.dateGmtIndex, value);
        }
    }

    @Override
    public String getSlug() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.slugIndex);
    }

    @Override
    public void setSlug(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.slugIndex, row.getIndex());
            } else {
                row.getTable().setString(columnInfo.slugIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.slugIndex);
        } else {
            proxyState.row.setString(columnInfo.slugIndex, value);
        }
    }

    @Override
    public PostFlags getFlags() {
        proxyState.realm.checkIfValid();
        // An empty link yields null instead of a proxy.
        if (proxyState.row.isNullLink(columnInfo.categoriesIndex)) {
            return null;
        }
        // The stored link is a row index in the categories table, resolved into a PostFlags
        // through the Realm with an empty excluded-field list.
        return proxyState.realm.getObject(PostFlags.class, proxyState.row.getLink(columnInfo.categoriesIndex), Collections.<String>emptyList());
    }

    @Override
    public void setFlags(PostFlags value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            // When "categories" is listed in excludeFields, the link is left untouched.
            if (proxyState.excludeFields.contains("categories")) {
                return;
            }

            // unmanaged objects are copied into the Realm first
            if (value != null && !(value instanceof RealmObjectProxy)) {
                // The unmanaged value is copied before the checks below, so those checks inspect
                // the managed copy rather than the original.
                value = ((Database) proxyState.realm).copyToRealm(value);
            }
            Row row = proxyState.row;
            if (value != null) {
                if (!RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                // The link target must belong to the very same Realm instance. This is an identity
                // comparison, not a comparison of paths.
                if (((RealmObjectProxy) value).getProxyState().realm != proxyState.realm) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                Table table = row.getTable();
                long columnIndex = columnInfo.categoriesIndex;
                long rowIndex = row.getIndex();
                long targetRowIndex = ((RealmObjectProxy) value).getProxyState().row.getIndex();
                // The table is checked for mutability before the native call. The last argument is
                // true here, while insert passes false to the same native setter.
                table.checkImmutable();
                Table.nativeSetLink(table.nativePtr, columnIndex, rowIndex, targetRowIndex, true);
            } else {
                // A null value clears any existing link.
                row.nullifyLink(columnInfo.categoriesIndex);
            }
            return;
        }

        // Unlike the under-construction path, this path does not copy an unmanaged value. It throws
        // instead.
        proxyState.realm.checkIfValid();
        // Clearing the link needs no checks on the value.
        if (value == null) {
            proxyState.row.nullifyLink(columnInfo.categoriesIndex);
            return;
        }
        // An unmanaged PostFlags fails here because it is not a RealmObjectProxy.
        if (!(value instanceof RealmObjectProxy) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).getProxyState().realm != proxyState.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Only the target's row index is stored, so the link follows that row.
        proxyState.row.setLink(columnInfo.categoriesIndex, ((RealmObjectProxy) value).getProxyState().row.getIndex());
    }

    @Override
    public boolean isFavorite() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.favoriteIndex);
    }

    @Override
    public void setFavorite(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.favoriteIndex, row.getIndex(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.favoriteIndex, value);
    }

    @Override
    public String getJson() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.jsonIndex);
    }

    @Override
    public void setJson(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.jsonIndex, row.getIndex());
            } else {
                row.getTable().setString(columnInfo.jsonIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.jsonIndex);
        } else {
            proxyState.row.setString(columnInfo.jsonIndex, value);
        }
    }

    /**
     * Adds the RealMStorage class only when it is absent and otherwise returns the existing
     * definition unchanged. Each addField call passes three boolean flags: _id sets all three,
     * date and favorite set only the last, and the three string fields set none.
     */
    public static RealmObjectSchema createSchema(RealmSchema schema) {
        RealmObjectSchema realmObjectSchema;
        if (!schema.contains("RealMStorage")) {
            realmObjectSchema = schema.create("RealMStorage");
            realmObjectSchema.addField("_id", RealmFieldType.INTEGER, true, true, true);
            realmObjectSchema.addField("date", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.addField("dateGmt", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.addField("slug", RealmFieldType.STRING, false, false, false);
            // The categories field links to RealMCategories, so that class is created first when
            // missing. schema.get must find it when the link field is added on the next line.
            if (!schema.contains("RealMCategories")) {
                CategoriesRealmProxy.initTable(schema);
            }
            realmObjectSchema.addField("categories", RealmFieldType.OBJECT, schema.get("RealMCategories"));
            realmObjectSchema.addField("favorite", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.addField("json", RealmFieldType.STRING, false, false, false);
        } else {
            realmObjectSchema = schema.get("RealMStorage");
        }
        return realmObjectSchema;
    }

    /**
     * Checks an existing RealMStorage table against the expected layout and returns its column
     * indexes. It throws RealmMigrationNeededException at the first mismatch. The checks run in a
     * fixed order: table presence, column count, primary key, then each field's presence, type and
     * nullability.
     */
    public static StorageColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_RealMStorage")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'RealMStorage' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_RealMStorage");
        final long columnCount = table.getColumnCount();
        // Example: with 6 columns the method throws. With 8 columns it only logs at debug level
        // when allowExtraColumns is true, and throws otherwise. With exactly 7 columns neither
        // branch runs.
        if (columnCount != 7) {
            if (columnCount < 7) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 7 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 7 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 7 but was " + columnCount);
            }
        }
        // Looking types up by name lets the per-field checks ignore column position. Extra columns
        // also land in this map, but no check reads them.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indexes are resolved before the per-field checks, so those checks use columnInfo's
        // indexes for nullability and for the link target.
        final StorageColumnInfo columnInfo = new StorageColumnInfo(sharedRealm.getPath(), table);

        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field '_id' in existing Realm file. @PrimaryKey was added.");
        } else if (table.getPrimaryKey() != columnInfo.idIndex) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field _id");
        }
        if (!columnTypes.containsKey("_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field '_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field '_id' in existing Realm file.");
        } else if (table.isColumnNullable(columnInfo.idIndex)) {
            if (table.findFirstNull(columnInfo.idIndex) != -1L) {
                throw new IllegalStateException("Cannot migrate an object with null value in field '_id'. Either maintain the same type for primary key field '_id', or remove the object with null value before migration.");
            }
        }
        // The _id column must also carry a search index.
        if (!table.hasSearchIndex(table.getColumnIndex("_id"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field '_id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("date")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("date") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'date' in existing Realm file.");
        } else if (table.isColumnNullable(columnInfo.dateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'date' does support null values in the existing Realm file. Use corresponding boxed type for field 'date' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("dateGmt")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dateGmt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("dateGmt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'dateGmt' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.dateGmtIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'dateGmt' is required. Either set @Required to field 'dateGmt' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("slug")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'slug' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("slug") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'slug' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.slugIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'slug' is required. Either set @Required to field 'slug' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("categories")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'categories' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("categories") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealMCategories' for field 'categories'");
        } else if (!sharedRealm.hasTable("class_RealMCategories")) {
            // Besides the column type, the target class's table must exist in this Realm.
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RealMCategories' for field 'categories'");
        }
        Table categoriesTable = sharedRealm.getTable("class_RealMCategories");
        // The link column's actual target table is compared by schema with class_RealMCategories,
        // so a link to a table with a different shape fails.
        Table linkTarget = table.getLinkTarget(columnInfo.categoriesIndex);
        if (!linkTarget.nativeHasSameSchema(linkTarget.nativePtr, categoriesTable.nativePtr)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'categories': '" + table.getLinkTarget(columnInfo.categoriesIndex).getName() + "' expected - was '" + categoriesTable.getName() + "'");
        }
        if (!columnTypes.containsKey("favorite")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'favorite' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("favorite") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'favorite' in existing Realm file.");
        } else if (table.isColumnNullable(columnInfo.favoriteIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'favorite' does support null values in the existing Realm file. Use corresponding boxed type for field 'favorite' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("json")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'json' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("json") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'json' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.jsonIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'json' is required. Either set @Required to field 'json' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_RealMStorage";
    }

    /**
     * Returns a managed StoredPost for object. An object already managed by a Realm on another
     * thread is rejected. One managed by a Realm with the same path is returned as it is, and one
     * already in the cache returns its cached proxy. Otherwise, when update is set, a row with the
     * same _id is looked up and overwritten through update. If no such row exists, or update is
     * false, copy creates a new row.
     */
    public static StoredPost copyOrUpdate(Database realm, StoredPost object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).getProxyState().realm != null && ((RealmObjectProxy) object).getProxyState().realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).getProxyState().realm != null && ((RealmObjectProxy) object).getProxyState().realm.getPath().equals(realm.getPath())) {
            return object;
        }
        final RealmObjectContext context = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (StoredPost) cachedRealmObject;
        }
        StoredPost realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(StoredPost.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Searches the primary key column for the id's int value. A result of -1 means no row
            // has that key.
            long rowIndex = table.findFirstLong(
                pkColumnIndex,
                object.getId().intValue()
            );
            if (rowIndex != -1L) {
                try {
                    // The context is filled only long enough for the proxy constructor to pick it
                    // up through injectObjectContext. The finally block clears it even if
                    // construction throws, so the row is not left behind for the next object
                    // created on this thread.
                    context.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(StoredPost.class), false, Collections.<String> emptyList());
                    realmObject = new StorageRealmProxy();
                    // Caching at this point means any later lookup of object with the same cache
                    // returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    context.clear();
                }
            } else {
                // With no matching row the call falls back to copy, so update=true still creates a
                // row.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, cache);
        }
    }

    /**
     * Creates a new row keyed by the source id and copies each field across. The new object is
     * cached before its fields are set, so a lookup of newObject during the categories copy
     * resolves to this row.
     */
    private static StoredPost copy(Database realm, StoredPost newObject, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (StoredPost) cachedRealmObject;
        }

        StoredPost realmObject = realm.createObject(StoredPost.class, newObject.getId(), Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setDate(newObject.getDate());
        realmObject.setDateGmt(newObject.getDateGmt());
        realmObject.setSlug(newObject.getSlug());

        // Linked flags reuse an instance already in the cache when there is one. Otherwise they go
        // through CategoriesRealmProxy.copyOrUpdate with the same cache.
        PostFlags realmFlags = newObject.getFlags();
        if (realmFlags != null) {
            PostFlags cachecategories = (PostFlags) cache.get(realmFlags);
            if (cachecategories != null) {
                realmObject.setFlags(cachecategories);
            } else {
                realmObject.setFlags(CategoriesRealmProxy.copyOrUpdate(realm, realmFlags, cache));
            }
        } else {
            realmObject.setFlags(null);
        }

        realmObject.setFavorite(newObject.isFavorite());
        realmObject.setJson(newObject.getJson());
        return realmObject;
    }

    /**
     * Writes object straight into the table through native calls, without creating proxies, and
     * returns its row index. An object already managed by a Realm with this path returns its
     * existing row index. Otherwise an existing row with the same id is overwritten, or a new row
     * is added with that key.
     */
    public static long insert(Database realm, StoredPost object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).getProxyState().realm != null && ((RealmObjectProxy) object).getProxyState().realm.getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).getProxyState().row.getIndex();
        }
        Table table = realm.getTable(StoredPost.class);
        long tableNativePtr = table.nativePtr;
        StorageColumnInfo columnInfo = (StorageColumnInfo) realm.schema.getColumnInfo(StoredPost.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        Object primaryKeyValue = object.getId();
        // With a null id the lookup is skipped, rowIndex stays -1, and a new row is added with the
        // null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId().intValue());
        }
        if (rowIndex == -1L) {
            rowIndex = table.addEmptyRowWithPrimaryKey(object.getId(), false);
        }

        // The row index is cached before any field is written, so lookups of object with this
        // cache during the nested categories insert already see the row.
        cache.put(object, rowIndex);

        // Every non-key field is written unconditionally, so an existing row with this id has all
        // of them replaced, including nulls.
        Table.nativeSetLong(tableNativePtr, columnInfo.dateIndex, rowIndex, object.getDate(), false);

        String realmGetterDateGmt = object.getDateGmt();
        if (realmGetterDateGmt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateGmtIndex, rowIndex, realmGetterDateGmt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateGmtIndex, rowIndex, false);
        }

        String realmGetterSlug = object.getSlug();
        if (realmGetterSlug != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.slugIndex, rowIndex, realmGetterSlug, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.slugIndex, rowIndex, false);
        }

        PostFlags flagsObj = object.getFlags();
        if (flagsObj != null) {
            // A cached PostFlags row index is reused. Otherwise the flags are inserted first so
            // the link can point to their row.
            Long cacheCategories = cache.get(flagsObj);
            if (cacheCategories == null) {
                cacheCategories = CategoriesRealmProxy.insert(realm, flagsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.categoriesIndex, rowIndex, cacheCategories, false);
        } else {
            // A null flags value clears any link the existing row already had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.categoriesIndex, rowIndex);
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.favoriteIndex, rowIndex, object.isFavorite(), false);

        String realmGetterJson = object.getJson();
        if (realmGetterJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jsonIndex, rowIndex, realmGetterJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.jsonIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Overwrites every non-key field of realmObject with newObject's values through the proxy
     * setters. The id is left unchanged because realmObject was found by that id.
     */
    private static StoredPost update(Database realm, StoredPost realmObject, StoredPost newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.setDate(newObject.getDate());
        realmObject.setDateGmt(newObject.getDateGmt());
        realmObject.setSlug(newObject.getSlug());
        PostFlags realmFlags = newObject.getFlags();
        if (realmFlags != null) {
            PostFlags cachecategories = (PostFlags) cache.get(realmFlags);
            if (cachecategories != null) {
                realmObject.setFlags(cachecategories);
            } else {
                realmObject.setFlags(CategoriesRealmProxy.copyOrUpdate(realm, realmFlags, cache));
            }
        } else {
            realmObject.setFlags(null);
        }
        realmObject.setFavorite(newObject.isFavorite());
        realmObject.setJson(newObject.getJson());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object prints a fixed marker instead of reading any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealMStorage = [");
        stringBuilder.append("{_id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(getDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateGmt:");
        stringBuilder.append(getDateGmt() != null ? getDateGmt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{slug:");
        stringBuilder.append(getSlug() != null ? getSlug() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categories:");
        // The linked object is shown only by its class name, not by its contents, so the output
        // never follows the link.
        stringBuilder.append(getFlags() != null ? "RealMCategories" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{favorite:");
        stringBuilder.append(isFavorite());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{json:");
        stringBuilder.append(getJson() != null ? getJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the Realm path, table name and row index, the same three parts that equals
        // compares. Example: rowIndex 5 folds to 5 because its upper 32 bits are zero, giving
        // 31*(31*(31*17+pathHash)+tableHash)+5.
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another StorageRealmProxy can be equal. A plain StoredPost or any other class is
        // not.
        if (o == null || getClass() != o.getClass()) return false;

        StorageRealmProxy aStorage = (StorageRealmProxy)o;

        String realmName = proxyState.realm.getPath();
        String otherRealmName = aStorage.proxyState.realm.getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aStorage.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        // Two proxies are equal when they point at the same row index of the same table in a Realm
        // with the same path, even if they are separate instances.
        if (proxyState.row.getIndex() != aStorage.proxyState.row.getIndex())
            return false;

        return true;
    }

}
