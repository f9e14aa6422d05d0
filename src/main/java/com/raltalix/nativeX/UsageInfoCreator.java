/*
 * Serializes UsageInfo as eight numbered fields inside an object header. write emits fields 1 to 8
 * in order, and createFromParcel reads them in any order until the header's end, skipping unknown
 * numbers. Absent fields keep the defaults declared at the top of createFromParcel. Both methods
 * must keep the same numbering.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class UsageInfoCreator implements Parcelable.Creator {
    public UsageInfoCreator() {
    }

    static void write(UsageInfo usageInfo, Parcel parcel, int flags) {
        // start marks the header so finishObjectHeader can record the object's length after all
        // eight fields.
        int start = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeParcelable(parcel, 1, usageInfo.documentId, flags);
        SafeParcelWriter.writeLong(parcel, 2, usageInfo.timestamp);
        SafeParcelWriter.writeIntField(parcel, 3, usageInfo.usageType);
        SafeParcelWriter.writeString(parcel, 4, usageInfo.source);
        SafeParcelWriter.writeParcelable(parcel, 5, usageInfo.extra, flags);
        SafeParcelWriter.writeBoolean(parcel, 6, usageInfo.pinned);
        SafeParcelWriter.writeIntField(parcel, 7, usageInfo.rank);
        SafeParcelWriter.writeIntField(parcel, 8, usageInfo.status);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public final Object[] newArray(int size) {
        return new UsageInfo[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {

        int status = 0;
        int usageType = 0;
        boolean pinned = false;

        long timestamp = 0L;
        // Rank falls back to -1, not 0, when field 7 is absent.
        int rank = -1;
        DocumentId documentId = null;
        DocumentContents extra = null;
        String source = null;

        int end = SafeParcelReader.validateObjectHeader(parcel);

        int header;
        while(parcel.dataPosition() < end) {
            header = parcel.readInt();
            // The low 16 bits of each header int select the field; a field written twice is read
            // twice, and the later value wins.
            switch(0xFFFF & header) {
                case 1:
                    documentId = SafeParcelReader.createParcelable(parcel, header, DocumentId.CREATOR);
                    break;
                case 2:
                    timestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    usageType = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    source = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    extra = SafeParcelReader.createParcelable(parcel, header, DocumentContents.CREATOR);
                    break;
                case 6:
                    pinned = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    rank = SafeParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    status = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Any overrun past the header's end fails the whole read with ParseException.
        if(parcel.dataPosition() != end) {
            throw new SafeParcelReader.ParseException((new StringBuilder(37)).append("Overread allowed size end=").append(end).toString(), parcel);
        } else {
            return new UsageInfo(documentId, timestamp, usageType, source, extra, pinned, rank, status);
        }
    }
}
