/*
 * Looks up the column index of each of the nine comment fields in one table and keeps it twice: as
 * a separate long field that the proxy accessors read directly, and in indicesMap under the
 * field's name. An instance is built once against a table. It can then be refreshed in place from
 * another instance with copyColumnInfoFrom, or duplicated with clone.
 */
package com.raltalix.nativeX;

import io.realm.internal.Table;

import java.util.HashMap;

/**
 * Holds the column index of each StoredComment field within one table.
 */
public final class CommentColumnInfo extends ColumnInfo implements Cloneable {

    /**
     * Set together by the constructor and overwritten together by copyColumnInfoFrom;
     * CommentRealmProxy reads these indices to address each cell of a row.
     */
    public long idIndex;
    public long postIndex;
    public long parentIndex;
    public long authorIndex;
    public long dateIndex;
    public long dateGmtIndex;
    public long statusIndex;
    public long commentIndex;
    public long emailIndex;

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Relies on the base copy returning an instance of this class; the cast throws
        // ClassCastException if it does not.
        return (CommentColumnInfo) super.copy();
    }

    /**
     * Resolves each of the nine columns by its field name, passing path, table and the schema
     * class name RealMComments to every lookup. Each result is stored both in its field and under
     * the same name in a map sized for the nine entries, and that map then becomes indicesMap.
     */
    CommentColumnInfo(final String path, final Table table) {
        final HashMap<String, Long> hashMap = new HashMap<String, Long>(9);
        this.idIndex = getValidColumnIndex(path, table, "RealMComments", "_id");
        hashMap.put("_id", this.idIndex);
        this.postIndex = getValidColumnIndex(path, table, "RealMComments", "post");
        hashMap.put("post", this.postIndex);
        this.parentIndex = getValidColumnIndex(path, table, "RealMComments", "parent");
        hashMap.put("parent", this.parentIndex);
        this.authorIndex = getValidColumnIndex(path, table, "RealMComments", "author");
        hashMap.put("author", this.authorIndex);
        this.dateIndex = getValidColumnIndex(path, table, "RealMComments", "date");
        hashMap.put("date", this.dateIndex);
        this.dateGmtIndex = getValidColumnIndex(path, table, "RealMComments", "dateGmt");
        hashMap.put("dateGmt", this.dateGmtIndex);
        this.statusIndex = getValidColumnIndex(path, table, "RealMComments", "status");
        hashMap.put("status", this.statusIndex);
        this.commentIndex = getValidColumnIndex(path, table, "RealMComments", "comment");
        hashMap.put("comment", this.commentIndex);
        this.emailIndex = getValidColumnIndex(path, table, "RealMComments", "email");
        hashMap.put("email", this.emailIndex);
        this.indicesMap = hashMap;
    }

    @Override
    public final void copyColumnInfoFrom(final ColumnInfo columnInfo) {
        // The cast throws ClassCastException for any other ColumnInfo subclass, before any field
        // has been overwritten.
        final CommentColumnInfo commentColumnInfo = (CommentColumnInfo)columnInfo;
        this.idIndex = commentColumnInfo.idIndex;
        this.postIndex = commentColumnInfo.postIndex;
        this.parentIndex = commentColumnInfo.parentIndex;
        this.authorIndex = commentColumnInfo.authorIndex;
        this.dateIndex = commentColumnInfo.dateIndex;
        this.dateGmtIndex = commentColumnInfo.dateGmtIndex;
        this.statusIndex = commentColumnInfo.statusIndex;
        this.commentIndex = commentColumnInfo.commentIndex;
        this.emailIndex = commentColumnInfo.emailIndex;
        // The map is assigned by reference, so after this call both instances hold the same map
        // object.
        this.indicesMap = commentColumnInfo.indicesMap;
    }
}
