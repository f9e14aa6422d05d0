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
    /** Version. */
    public final int JG;
    /** Column names. */
    public final String[] KE;
    /** Windows holding the rows. */
    public final CursorWindow[] KG;
    /** Status code. */
    public final int JH;
    /** Metadata. */
    public final Bundle KH;
    private Bundle columnIndexes;

    public DataHolder(int versionCode, String[] columns, CursorWindow[] windows, int statusCode, Bundle metadata) {
        this.JG = versionCode;
        this.KE = columns;
        this.KG = windows;
        this.JH = statusCode;
        this.KH = metadata;
    }

    /** Indexes the columns by name, once read from a parcel. */
    public void fM() {
        columnIndexes = new Bundle();
        for (int i = 0; KE != null && i < KE.length; i++) {
            columnIndexes.putInt(KE[i], i);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        DataHolderCreator.writeDataHolder(this, parcel, flags);
    }
}
