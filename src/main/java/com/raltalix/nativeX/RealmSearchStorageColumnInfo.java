package com.raltalix.nativeX;

import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

/**
 * Column indices of the "RealMSearchStorage" table, read by every proxy accessor.
 */
public final class RealmSearchStorageColumnInfo extends ColumnInfo implements Cloneable {

    public long idIndex;
    public long dateIndex;
    public long dateGmtIndex;
    public long slugIndex;
    public long jsonIndex;

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return (RealmSearchStorageColumnInfo) copy();
    }

    /*package*/ RealmSearchStorageColumnInfo(String path, Table table) {
        // The name-keyed map goes into indicesMap beside the single index fields, and both must hold
        // the same indices.
        final Map<String, Long> indicesMap = new HashMap<String, Long>(5);

        this.idIndex = getValidColumnIndex(path, table, "RealMSearchStorage", "_id");
        indicesMap.put("_id", this.idIndex);
        this.dateIndex = getValidColumnIndex(path, table, "RealMSearchStorage", "date");
        indicesMap.put("date", this.dateIndex);
        this.dateGmtIndex = getValidColumnIndex(path, table, "RealMSearchStorage", "dateGmt");
        indicesMap.put("dateGmt", this.dateGmtIndex);
        this.slugIndex = getValidColumnIndex(path, table, "RealMSearchStorage", "slug");
        indicesMap.put("slug", this.slugIndex);
        this.jsonIndex = getValidColumnIndex(path, table, "RealMSearchStorage", "json");
        indicesMap.put("json", this.jsonIndex);

        this.indicesMap = indicesMap;
    }

    // Copies the column indices of another column info.
    @Override
    public final void copyColumnInfoFrom(ColumnInfo other) {
        // other must be this class. Every index field and indicesMap are copied, or proxies would
        // read old positions.
        final RealmSearchStorageColumnInfo otherInfo = (RealmSearchStorageColumnInfo) other;
        this.idIndex = otherInfo.idIndex;
        this.dateIndex = otherInfo.dateIndex;
        this.dateGmtIndex = otherInfo.dateGmtIndex;
        this.slugIndex = otherInfo.slugIndex;
        this.jsonIndex = otherInfo.jsonIndex;

        indicesMap = otherInfo.indicesMap;
    }
}
