/*
 * Stand-in for a Google Play services type (the client libraries need Google Play services and
 * are not on the build's registry in a usable form). Only the members the app's bundled client
 * code uses, under the names it uses them by.
 */
package com.google.android.gms.common.data;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.raltalix.nativeX.AbstractSafeParcelable;
import com.raltalix.nativeX.DataHolderCreator;

/**
 * Rows of named columns held in cursor windows, with a status code and metadata.
 */
public final class DataHolder extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<DataHolder> CREATOR = new DataHolderCreator();
    public final int versionCode;
    public final String[] columns;
    public final CursorWindow[] windows;
    public final int statusCode;
    public final Bundle metadata;
    private Bundle columnIndexes;

    public DataHolder(int versionCode, String[] columns, CursorWindow[] windows, int statusCode, Bundle metadata) {
        this.versionCode = versionCode;
        this.columns = columns;
        this.windows = windows;
        this.statusCode = statusCode;
        this.metadata = metadata;
    }

    /** Indexes the columns by name, once read from a parcel. */
    public void indexColumns() {
        // Only column positions are indexed here; the real holder's validation also records each
        // window's starting row and the total row count.
        columnIndexes = new Bundle();
        for (int i = 0; columns != null && i < columns.length; i++) {
            columnIndexes.putInt(columns[i], i);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        DataHolderCreator.writeDataHolder(this, parcel, flags);
    }
}
