/*
 * Reads and writes ProductData as a safe parcel whose only known field, id 2, holds the Bundle.
 * writeToParcel wraps that field in an object header. createFromParcel walks the fields up to the
 * end given by the header, keeps field 2 and skips every other field.
 */
package com.raltalix.nativeX;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ProductDataCreator implements Parcelable.Creator {

    static void writeToParcel(ProductData data, Parcel parcel) {
        // The returned header position is passed back to finishObjectHeader to close the object
        // after the bundle is written.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeBundle(parcel, 2, data.bundle);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    /**
     * Reads the safe-parcel fields; field 2 holds the bundle, the rest are skipped.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Bundle bundle = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);

        // The loop reads one field header per pass; each read or skip moves the parcel position
        // past that field.
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The mask keeps the low 16 bits of the header, which hold the field id.
            switch(65535 & header) {
                case 2:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Stopping anywhere other than the end given by the header throws; if field 2 was absent,
        // the ProductData gets a null bundle.
        if(parcel.dataPosition() != end) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
        } else {
            return new ProductData(bundle);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        return new ProductData[size];
    }
}
