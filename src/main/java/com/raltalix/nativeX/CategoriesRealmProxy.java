/*
 * Backs PostFlags objects with rows of the RealMCategories table, covering schema creation, schema
 * checks, copying and inserting unmanaged objects, and access to each field. initTable creates the
 * class with nine boolean fields when the schema lacks it. validateTable checks an existing table
 * and returns the CategoriesColumnInfo whose column indices every accessor uses. copyOrUpdate and
 * insert both move an object's nine values into a new row: the first through proxy setters, the
 * second through native table calls. Equality and hashing come from where the backing row lives,
 * while toString reads the row's current column values.
 */
package com.raltalix.nativeX;

import io.realm.RealmFieldType;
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
 * Managed proxy for a PostFlags row with nine boolean fields. Reads and writes go through the row
 * in proxyState, not Java fields, so the proxy is only usable once injectContext has run.
 */
public final class CategoriesRealmProxy extends PostFlags implements CategoriesInterface, RealmObjectProxy {

    /**
     * Null until injectObjectContext runs; holds the realm, the row and the construction flags
     * that every accessor reads.
     */
    private ProxyState<PostFlags> proxyState;
    /**
     * Holds the column indices for the row's table, taken from the object context together with
     * the row.
     */
    private CategoriesColumnInfo columnInfo;

    @Override
    public final void injectObjectContext() {
        // Only the first call sets up state; later calls leave the existing realm and row in
        // place.
        if (proxyState == null) {
            RealmObjectContext queryContext = BaseRealm.objectContext.get();
            // queryContext.columnInfo must hold a CategoriesColumnInfo here, or this cast throws
            // ClassCastException.
            this.columnInfo = (CategoriesColumnInfo) queryContext.columnInfo;
            // The new ProxyState receives its realm and row, which every accessor uses, and
            // acceptDefaultValue, which the setters consult while construction is unfinished.
            this.proxyState = new ProxyState<PostFlags>(this);
            proxyState.realm = queryContext.realm;
            proxyState.row = queryContext.row;
            proxyState.acceptDefaultValue = queryContext.acceptDefaultValue;
            proxyState.excludeFields = queryContext.excludeFields;

        }
    }

    public CategoriesRealmProxy() {
        // The field has no initializer and only injectObjectContext assigns it, so
        // injectObjectContext must already have run when this body executes, or this call throws
        // NullPointerException.
        proxyState.setConstructionFinished();
    }



    @Override
    public final boolean getAll() {
        // Every getter checks the realm first and then reads the live value from the row by column
        // index, so values are never kept in Java fields.
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.allIndex);
    }

    @Override
    public final void setAll(boolean value) {
        // While underConstruction is set, a write never runs the validity check. It either writes
        // through the row's table by column and row index or does nothing.
        if (proxyState.underConstruction) {
            // With acceptDefaultValue false, the value is dropped, and the column keeps whatever
            // the row already holds.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.allIndex, row.getIndex(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.allIndex, value);
    }

    @Override
    public final boolean getMobilePhonesTablets() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.mobilePhonesTabletsIndex);
    }

    @Override
    public final void setMobilePhonesTablets(boolean value) {
        // Follows the same pattern as setAll: during construction the value is written only when
        // acceptDefaultValue is set.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.mobilePhonesTabletsIndex, row.getIndex(), value);
            return;
        }

        // After construction, a write goes through the row and is preceded by the realm validity
        // check.
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.mobilePhonesTabletsIndex, value);
    }

    @Override
    public final boolean getTelecomNews() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.telecomNewsIndex);
    }

    @Override
    public final void setTelecomNews(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.telecomNewsIndex, row.getIndex(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.telecomNewsIndex, value);
    }

    @Override
    public final boolean getReviews() {
        // The realm check runs before the row is touched, as in every getter.
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.reviewsIndex);
    }

    @Override
    public final void setReviews(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.reviewsIndex, row.getIndex(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.reviewsIndex, value);
    }

    @Override
    public final boolean getMobileTabletOs() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.mobileTabletOsIndex);
    }

    @Override
    public final void setMobileTabletOs(boolean value) {
        // The construction branch skips the realm check, as in every setter.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.mobileTabletOsIndex, row.getIndex(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.mobileTabletOsIndex, value);
    }

    @Override
    public final boolean getGuides() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.guidesIndex);
    }

    @Override
    public final void setGuides(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.guidesIndex, row.getIndex(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.guidesIndex, value);
    }

    @Override
    public final boolean getMobileTabletAccessories() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.mobileTabletAccessoriesIndex);
    }

    @Override
    public final void setMobileTabletAccessories(boolean value) {
        // During construction the write targets the table by row index instead of going through
        // the Row setter.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.mobileTabletAccessoriesIndex, row.getIndex(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.mobileTabletAccessoriesIndex, value);
    }

    @Override
    public final boolean getContests() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.contestsIndex);
    }

    @Override
    public final void setContests(boolean value) {
        // Returning early here means no write and no check happen at all.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.contestsIndex, row.getIndex(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.contestsIndex, value);
    }

    @Override
    public final boolean getOtherStuff() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.otherStuffIndex);
    }

    @Override
    public final void setOtherStuff(boolean value) {
        // Follows the same construction rule as the other eight setters.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.otherStuffIndex, row.getIndex(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.otherStuffIndex, value);
    }


    public static RealmObjectSchema initTable(RealmSchema schema) {
        // An existing class is returned as it is, without checking its fields against the nine
        // below.
        if (!schema.contains("RealMCategories")) {
            RealmObjectSchema realmObjectSchema = schema.create("RealMCategories");
            // Fields are added in the same order as the indices in CategoriesColumnInfo and the
            // names in FIELD_NAMES.
            realmObjectSchema.addField("all", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.addField("mobilePhonesTablets", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.addField("telecomNews", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.addField("reviews", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.addField("mobileTabletOs", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.addField("guides", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.addField("mobileTabletAccessories", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.addField("contests", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.addField("otherStuff", RealmFieldType.BOOLEAN, false, false, true);
            return realmObjectSchema;
        }
        return schema.get("RealMCategories");
    }

    public static CategoriesColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The table name carries the class_ prefix, matching the value getTableName returns.
        if (!sharedRealm.hasTable("class_RealMCategories")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'RealMCategories' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_RealMCategories");
        final long columnCount = table.getColumnCount();
        // Exactly nine columns pass silently and fewer always throw; more throw unless
        // allowExtraColumns is set, in which case the count is only logged. For example, ten
        // columns with allowExtraColumns true logs 10 and validation continues.
        if (columnCount != 9) {
            if (columnCount < 9) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 9 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 9 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 9 but was " + columnCount);
            }
        }
        // Maps every column name to its type, extra columns included, so that each expected field
        // can be found by name below.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks need each field's
        // column index.
        final CategoriesColumnInfo columnInfo = new CategoriesColumnInfo(sharedRealm.getPath(), table);

        // Any primary key on the table fails validation, naming the column that holds it.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Each field is checked in three steps: it must be present, be of type BOOLEAN, and not be
        // nullable. The first step that fails throws an exception naming that field.
        if (!columnTypes.containsKey("all")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'all' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // A column that is present but has any other type fails here, before its nullability is
        // checked.
        if (columnTypes.get("all") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'all' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.allIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'all' does support null values in the existing Realm file. Use corresponding boxed type for field 'all' or migrate using RealmObjectSchema.setNullable().");
        }

        // The same three checks repeat for each remaining field, in the order of FIELD_NAMES.
        if (!columnTypes.containsKey("mobilePhonesTablets")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mobilePhonesTablets' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mobilePhonesTablets") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'mobilePhonesTablets' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.mobilePhonesTabletsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mobilePhonesTablets' does support null values in the existing Realm file. Use corresponding boxed type for field 'mobilePhonesTablets' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("telecomNews")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'telecomNews' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("telecomNews") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'telecomNews' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.telecomNewsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'telecomNews' does support null values in the existing Realm file. Use corresponding boxed type for field 'telecomNews' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("reviews")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'reviews' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("reviews") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'reviews' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.reviewsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'reviews' does support null values in the existing Realm file. Use corresponding boxed type for field 'reviews' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("mobileTabletOs")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mobileTabletOs' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mobileTabletOs") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'mobileTabletOs' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.mobileTabletOsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mobileTabletOs' does support null values in the existing Realm file. Use corresponding boxed type for field 'mobileTabletOs' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("guides")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'guides' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("guides") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'guides' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.guidesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'guides' does support null values in the existing Realm file. Use corresponding boxed type for field 'guides' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("mobileTabletAccessories")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mobileTabletAccessories' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mobileTabletAccessories") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'mobileTabletAccessories' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.mobileTabletAccessoriesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mobileTabletAccessories' does support null values in the existing Realm file. Use corresponding boxed type for field 'mobileTabletAccessories' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("contests")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'contests' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("contests") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'contests' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.contestsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'contests' does support null values in the existing Realm file. Use corresponding boxed type for field 'contests' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("otherStuff")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'otherStuff' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("otherStuff") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'otherStuff' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.otherStuffIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'otherStuff' does support null values in the existing Realm file. Use corresponding boxed type for field 'otherStuff' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only when all nine fields pass, so every index in the result names a
        // non-nullable boolean column.
        return columnInfo;
    }

    public static String getTableName() {
        return "class_RealMCategories";
    }


    public static PostFlags copyOrUpdate(Database realm, PostFlags object, Map<RealmModel, RealmObjectProxy> cache) {
        // An object managed by a Realm on a different thread is refused outright.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).getProxyState().realm != null && ((RealmObjectProxy) object).getProxyState().realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a Realm with the same path is returned unchanged, and no
        // copy is made.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).getProxyState().realm != null && ((RealmObjectProxy) object).getProxyState().realm.getPath().equals(realm.getPath())) {
            return object;
        }
        final RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit means this object was already copied during the current operation, so that
        // copy is reused.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PostFlags) cachedRealmObject;
        } else {
            RealmObjectProxy cachedProxy;
            if (cache.get(object) != null) {
                cachedProxy = cache.get(object);
                return (PostFlags) cachedProxy;
            } else {

                // The object is created with an empty list of excluded fields, then filled field
                // by field from the source object.
                PostFlags realmObject = realm.createObject(PostFlags.class, Collections.<String>emptyList());
                // The object is cached before its values are copied, so if the same source comes
                // up again with this cache, it maps to this new object.
                cache.put(object, (RealmObjectProxy) realmObject);
                // Each value is read through the source's getter and written through the new
                // proxy's setter.
                realmObject.setAll(object.getAll());
                realmObject.setMobilePhonesTablets(object.getMobilePhonesTablets());
                realmObject.setTelecomNews(object.getTelecomNews());
                realmObject.setReviews(object.getReviews());
                realmObject.setMobileTabletOs(object.getMobileTabletOs());
                realmObject.setGuides(object.getGuides());
                realmObject.setMobileTabletAccessories(object.getMobileTabletAccessories());
                realmObject.setContests(object.getContests());
                realmObject.setOtherStuff(object.getOtherStuff());
                return realmObject;
            }
        }
    }


    public static long insert(Database realm, PostFlags object, Map<RealmModel, Long> cache) {
        // For an object already in a Realm with the same path, its current row index is returned
        // and nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).getProxyState().realm != null && ((RealmObjectProxy) object).getProxyState().realm.getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).getProxyState().row.getIndex();
        }
        final Table table = realm.getTable(PostFlags.class);
        // The raw native pointer lets the nine writes below go straight to the table without a Row
        // object.
        final long tableNativePtr = table.nativePtr;
        // The cast expects the schema to hold a CategoriesColumnInfo for PostFlags; any other
        // ColumnInfo type throws ClassCastException.
        final CategoriesColumnInfo columnInfo = (CategoriesColumnInfo) realm.schema.getColumnInfo(PostFlags.class);
        // Exactly one empty row is appended; its index is cached for this object and also
        // returned.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        // Columns are written from the object's getters straight into the native table by column
        // index, bypassing proxy setters and their under-construction handling.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.allIndex, rowIndex, object.getAll(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mobilePhonesTabletsIndex, rowIndex, object.getMobilePhonesTablets(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.telecomNewsIndex, rowIndex, object.getTelecomNews(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.reviewsIndex, rowIndex, object.getReviews(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mobileTabletOsIndex, rowIndex, object.getMobileTabletOs(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.guidesIndex, rowIndex, object.getGuides(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mobileTabletAccessoriesIndex, rowIndex, object.getMobileTabletAccessories(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.contestsIndex, rowIndex, object.getContests(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.otherStuffIndex, rowIndex, object.getOtherStuff(), false);
        return rowIndex;
    }


    @Override
    public final String toString() {
        // Checked first so that an invalid object prints fixed text instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // With all set to true and the other fields false, the result reads RealMCategories =
        // [{all:true},{mobilePhonesTablets:false},...,{otherStuff:false}], one braced pair per
        // field in FIELD_NAMES order.
        StringBuilder stringBuilder = new StringBuilder("RealMCategories = [");
        stringBuilder.append("{all:")
                .append(getAll());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mobilePhonesTablets:")
                .append(getMobilePhonesTablets());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{telecomNews:")
                .append(getTelecomNews());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reviews:")
                .append(getReviews());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mobileTabletOs:")
                .append(getMobileTabletOs());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{guides:")
                .append(getGuides());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mobileTabletAccessories:")
                .append(getMobileTabletAccessories());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contests:")
                .append(getContests());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{otherStuff:")
                .append(getOtherStuff());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final ProxyState<?> getProxyState() {
        // Returns null if injectObjectContext has not run.
        return proxyState;
    }

    @Override
    public final int hashCode() {
        // The hash comes from where the row lives, not from its values, which matches equals, so
        // equal proxies get equal hashes.
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        // Each part is mixed in with the multiplier 31, and a null name adds 0. With both names
        // null and row index 5, the result is 31 * (31 * (31 * 17)) + 5 = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long into an int by XORing its high and low halves. Row index 5 gives 5, and
        // 2^32 + 1 gives 1 ^ 1 = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact proxy class, so a plain PostFlags with the same values never equals
        // a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        // The class check above ensures this cast succeeds.
        CategoriesRealmProxy aRealMCategories = (CategoriesRealmProxy)o;

        // Two proxies are equal when they share Realm path, table name and row index; field values
        // are never compared.
        String realmName = proxyState.realm.getPath();
        String otherRealmName = aRealMCategories.proxyState.realm.getPath();
        // Two null paths count as equal, but a null path and a non-null path do not.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aRealMCategories.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.getIndex() != aRealMCategories.proxyState.row.getIndex()) return false;

        return true;
    }

    static {
        // Field names are listed in declaration order, and the list is wrapped as unmodifiable so
        // it cannot be changed through FIELD_NAMES.
        final List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("all");
        fieldNames.add("mobilePhonesTablets");
        fieldNames.add("telecomNews");
        fieldNames.add("reviews");
        fieldNames.add("mobileTabletOs");
        fieldNames.add("guides");
        fieldNames.add("mobileTabletAccessories");
        fieldNames.add("contests");
        fieldNames.add("otherStuff");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }
    /**
     * Assigned once in the static block above, which Java allows before the declaration because
     * that assignment uses the simple name.
     */
    private static final List<String> FIELD_NAMES;
}
