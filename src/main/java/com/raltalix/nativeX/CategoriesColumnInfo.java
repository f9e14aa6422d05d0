/*
 * Resolves and holds the column index of each of the nine boolean fields of the RealMCategories
 * table, so that accessors can address columns by number instead of by name. The constructor looks
 * up each index with getValidColumnIndex. It records each index both in a named field and in a
 * name-to-index map that it hands to the inherited indicesMap. copyColumnInfoFrom overwrites all
 * of these from another instance of the same class.
 */
package com.raltalix.nativeX;

import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

public final class CategoriesColumnInfo extends ColumnInfo implements Cloneable {

    /**
     * Each index field is set by the constructor, and the proxy accessors use it to read or write
     * that column of a row.
     */
    public long allIndex;
    public long mobilePhonesTabletsIndex;
    public long telecomNewsIndex;
    public long reviewsIndex;
    public long mobileTabletOsIndex;
    public long guidesIndex;
    public long mobileTabletAccessoriesIndex;
    public long contestsIndex;
    public long otherStuffIndex;

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // The result of super.copy() is cast to this class, so a result of any other type throws
        // ClassCastException.
        return (CategoriesColumnInfo) super.copy();
    }

    CategoriesColumnInfo(String path, Table table) {
        // The map is sized for the nine entries put below.
        final Map<String, Long> indicesMap = new HashMap<String, Long>(9);

        allIndex = getValidColumnIndex(path, table, "RealMCategories", "all");
        indicesMap.put("all", allIndex);

        mobilePhonesTabletsIndex = getValidColumnIndex(path, table, "RealMCategories", "mobilePhonesTablets");
        indicesMap.put("mobilePhonesTablets", mobilePhonesTabletsIndex);

        telecomNewsIndex = getValidColumnIndex(path, table, "RealMCategories", "telecomNews");
        indicesMap.put("telecomNews", telecomNewsIndex);

        reviewsIndex = getValidColumnIndex(path, table, "RealMCategories", "reviews");
        indicesMap.put("reviews", reviewsIndex);

        mobileTabletOsIndex = getValidColumnIndex(path, table, "RealMCategories", "mobileTabletOs");
        indicesMap.put("mobileTabletOs", mobileTabletOsIndex);

        guidesIndex = getValidColumnIndex(path, table, "RealMCategories", "guides");
        indicesMap.put("guides", guidesIndex);

        mobileTabletAccessoriesIndex = getValidColumnIndex(path, table, "RealMCategories", "mobileTabletAccessories");
        indicesMap.put("mobileTabletAccessories", mobileTabletAccessoriesIndex);

        contestsIndex = getValidColumnIndex(path, table, "RealMCategories", "contests");
        indicesMap.put("contests", contestsIndex);

        otherStuffIndex = getValidColumnIndex(path, table, "RealMCategories", "otherStuff");
        indicesMap.put("otherStuff", otherStuffIndex);

        // Each key is the field name passed to the matching lookup, so looking up a name in the
        // map gives the same number as the named field.
        this.indicesMap = indicesMap;
    }

    @Override
    public final void copyColumnInfoFrom(ColumnInfo src) {
        // The cast throws ClassCastException if src is any other ColumnInfo subclass.
        final CategoriesColumnInfo src1 = (CategoriesColumnInfo) src;
        this.allIndex = src1.allIndex;
        this.mobilePhonesTabletsIndex = src1.mobilePhonesTabletsIndex;
        this.telecomNewsIndex = src1.telecomNewsIndex;
        this.reviewsIndex = src1.reviewsIndex;
        this.mobileTabletOsIndex = src1.mobileTabletOsIndex;
        this.guidesIndex = src1.guidesIndex;
        this.mobileTabletAccessoriesIndex = src1.mobileTabletAccessoriesIndex;
        this.contestsIndex = src1.contestsIndex;
        this.otherStuffIndex = src1.otherStuffIndex;

        // The map reference is assigned, not copied, so afterwards both instances point at the
        // same map object.
        this.indicesMap = src1.indicesMap;

    }
}
