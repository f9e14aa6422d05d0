/*
 * Holds the column index of each of the seven RealMStorage fields, resolved by name from a table
 * when constructed, plus a name-to-index map with the same seven entries. copyColumnInfoFrom
 * overwrites all indexes and the map from another instance, and clone builds its duplicate through
 * the base class's copy.
 */
package com.raltalix.nativeX;

import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

public final class StorageColumnInfo extends ColumnInfo
        implements Cloneable {

    public long idIndex;
    public long dateIndex;
    public long dateGmtIndex;
    public long slugIndex;
    public long categoriesIndex;
    public long favoriteIndex;
    public long jsonIndex;

    /**
     * Each index is looked up under the RealMStorage class name and stored twice: once in its own
     * field for direct access, and once in indicesMap under the column's field name. The map is
     * sized for exactly these seven entries.
     */
    StorageColumnInfo(String path, Table table) {
        final Map<String, Long> indicesMap = new HashMap<String, Long>(7);
        this.idIndex = getValidColumnIndex(path, table, "RealMStorage", "_id");
        indicesMap.put("_id", this.idIndex);
        this.dateIndex = getValidColumnIndex(path, table, "RealMStorage", "date");
        indicesMap.put("date", this.dateIndex);
        this.dateGmtIndex = getValidColumnIndex(path, table, "RealMStorage", "dateGmt");
        indicesMap.put("dateGmt", this.dateGmtIndex);
        this.slugIndex = getValidColumnIndex(path, table, "RealMStorage", "slug");
        indicesMap.put("slug", this.slugIndex);
        this.categoriesIndex = getValidColumnIndex(path, table, "RealMStorage", "categories");
        indicesMap.put("categories", this.categoriesIndex);
        this.favoriteIndex = getValidColumnIndex(path, table, "RealMStorage", "favorite");
        indicesMap.put("favorite", this.favoriteIndex);
        this.jsonIndex = getValidColumnIndex(path, table, "RealMStorage", "json");
        indicesMap.put("json", this.jsonIndex);

        this.indicesMap = indicesMap;
    }

    @Override
    public final void copyColumnInfoFrom(ColumnInfo src) {
        // The cast throws ClassCastException if src is any other ColumnInfo subclass. The map is
        // assigned by reference rather than rebuilt, so after this call both instances point at
        // one map object.
        final StorageColumnInfo srcInfo = (StorageColumnInfo) src;
        this.idIndex = srcInfo.idIndex;
        this.dateIndex = srcInfo.dateIndex;
        this.dateGmtIndex = srcInfo.dateGmtIndex;
        this.slugIndex = srcInfo.slugIndex;
        this.categoriesIndex = srcInfo.categoriesIndex;
        this.favoriteIndex = srcInfo.favoriteIndex;
        this.jsonIndex = srcInfo.jsonIndex;

        this.indicesMap = srcInfo.indicesMap;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return (StorageColumnInfo) super.copy();
    }

}
