/*
 * Reads and writes DataHolder in the SafeParcelable layout: writeDataHolder emits an object
 * header, then columns, cursor windows, status code and metadata bundle as fields 1 to 4 and the
 * version code as field 1000, and patches the total length in. createFromParcel walks the same
 * fields by id, so the two sides must keep matching ids, and it calls indexColumns on the new
 * holder before returning it.
 */
package com.raltalix.nativeX;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/*
 * Parcel creator for {@link DataHolder}.
 */
public final class DataHolderCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
        Bundle bundle = null;
        int statusCode = 0;
        CursorWindow[] windows = null;
        String[] columns = null;
        int versionCode = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields may arrive in any order, and a repeated id simply overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int currentSection = parcel.readInt();
            // Masking keeps the low 16 bits, the field id; for header 0x00040003, which
            // writeIntField emits for the status code (size 4, id 3), this gives 3.
            switch (65535 & currentSection) {
                case 1:
                    columns = SafeParcelReader.createStringArray(parcel, currentSection);
                    break;
                case 2:
                    windows = SafeParcelReader.createTypedArray(parcel, currentSection, CursorWindow.CREATOR);
                    break;
                case 3:
                    statusCode = SafeParcelReader.readInt(parcel, currentSection);
                    break;
                case 4:
                    bundle = SafeParcelReader.createBundle(parcel, currentSection);
                    break;
                case 1000:
                    versionCode = SafeParcelReader.readInt(parcel, currentSection);
                    break;
                default:
                    // Unknown ids are skipped by their size so they do not break reading.
                    SafeParcelReader.skipUnknownField(parcel, currentSection);
                    break;
            }
        }
        // Landing exactly on end proves no field read past the declared length; any overrun throws
        // ParseException instead of returning a partial holder.
        if (parcel.dataPosition() == end) {
            // Fields absent from the parcel keep their defaults: null arrays and bundle, status
            // and version 0.
            DataHolder dataHolder = new DataHolder(versionCode, columns, windows, statusCode, bundle);
            dataHolder.indexColumns();
            return dataHolder;
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DataHolder[size];
    }
	
	public static void writeDataHolder(DataHolder dataHolder, Parcel parcel, int flags) {
        // The returned start marks where the body begins; finishObjectHeader later writes the body
        // length into the int just before it.
        int start = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeStringArray(parcel, 1, dataHolder.columns);
        SafeParcelWriter.writeParcelableArray(parcel, 2, dataHolder.windows, flags);
        SafeParcelWriter.writeIntField(parcel, 3, dataHolder.statusCode);
        SafeParcelWriter.writeBundle(parcel, 4, dataHolder.metadata);
        SafeParcelWriter.writeIntField(parcel, '\u03e8', dataHolder.versionCode);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
