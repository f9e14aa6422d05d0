/*
 * Reads and writes Status in the SafeParcelable layout: status code, message and resolution
 * PendingIntent as fields 1 to 3 and the version code as field 1000. writeStatus leaves out a null
 * message or resolution, which the reader then leaves null, and ints absent from the parcel
 * default to 0. Any change to one side's ids must be mirrored in the other.
 */
package com.raltalix.nativeX;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusCreator implements Parcelable.Creator {
	
	@Override
	public final Object createFromParcel(Parcel parcel) {
        int versionCode = 0;
        int statusCode = 0;
        String statusMessage = null;
        PendingIntent intent = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int currentSection = parcel.readInt();
            // Only the low 16 bits name the field; the upper bits hold a size below 65535 or the
            // 0xFFFF marker meaning the length follows in the next int.
            switch (65535 & currentSection) {
                case 1:
                    statusCode = SafeParcelReader.readInt(parcel, currentSection);
                    break;
                case 2:
                    statusMessage = SafeParcelReader.createString(parcel, currentSection);
                    break;
                case 3:
                    intent = SafeParcelReader.createParcelable(parcel, currentSection, PendingIntent.CREATOR);
                    break;
                case 1000:
                    versionCode = SafeParcelReader.readInt(parcel, currentSection);
                    break;
                // Unrecognized ids are skipped by size so the loop keeps going.
                default:
                    SafeParcelReader.skipUnknownField(parcel, currentSection);
                    break;
            }
        }
        // Stopping exactly at end confirms no field read beyond the object; anything else throws
        // ParseException.
        if (parcel.dataPosition() == end) {
            return new Status(versionCode, statusCode, statusMessage, intent);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Status[size];
    }
	
	public static void writeStatus(Status status, Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeIntField(parcel, 1, status.statusCode);
        SafeParcelWriter.writeString(parcel, 2, status.statusMessage);
        SafeParcelWriter.writeParcelable(parcel, 3, status.resolution, flags);
        SafeParcelWriter.writeIntField(parcel, '\u03e8', status.versionCode);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
