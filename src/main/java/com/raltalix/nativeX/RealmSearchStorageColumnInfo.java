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
        return (RealmSearchStorageColumnInfo) qa();
    }

    /*package*/ RealmSearchStorageColumnInfo(String path, Table table) {
        // The name-keyed map goes into axk beside the single index fields, and both must hold the
        // same indices.
        final Map<String, Long> indicesMap = new HashMap<String, Long>(5);

        this.idIndex = a(path, table, "RealMSearchStorage", "_id");
        indicesMap.put("_id", this.idIndex);
        this.dateIndex = a(path, table, "RealMSearchStorage", "date");
        indicesMap.put("date", this.dateIndex);
        this.dateGmtIndex = a(path, table, "RealMSearchStorage", "dateGmt");
        indicesMap.put("dateGmt", this.dateGmtIndex);
        this.slugIndex = a(path, table, "RealMSearchStorage", "slug");
        indicesMap.put("slug", this.slugIndex);
        this.jsonIndex = a(path, table, "RealMSearchStorage", "json");
        indicesMap.put("json", this.jsonIndex);

        axk = indicesMap;
    }

    // Copies the column indices of another column info.
    @Override
    public final void copyColumnInfoFrom(ColumnInfo other) {
        // other must be this class. Every index field and axk are copied, or proxies would read
        // old positions.
        final RealmSearchStorageColumnInfo otherInfo = (RealmSearchStorageColumnInfo) other;
        this.idIndex = otherInfo.idIndex;
        this.dateIndex = otherInfo.dateIndex;
        this.dateGmtIndex = otherInfo.dateGmtIndex;
        this.slugIndex = otherInfo.slugIndex;
        this.jsonIndex = otherInfo.jsonIndex;

        axk = otherInfo.axk;
    }
}
