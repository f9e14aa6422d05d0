/*
 * Reads and writes ActionResponse parcels as numbered fields: 1 is the Status, 2 the UsageInfo
 * list and 3 the string array. write frames them in an object header, and createFromParcel walks
 * fields until that header's end, so the two methods must agree on every field number.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ActionResponseCreator implements Parcelable.Creator {
    public ActionResponseCreator() {
    }

    static void write(ActionResponse response, Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeParcelable(parcel, 1, response.status, flags);
        SafeParcelWriter.writeParcelableList(parcel, 2, response.usageInfos);
        SafeParcelWriter.writeStringArray(parcel, 3, response.values);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ActionResponse[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Status status = null;
        ArrayList usageInfos = null;
        String[] values = null;
        // Validates the outer header and returns the position where this object's data ends; the
        // loop below must stop exactly there.
        int end = SafeParcelReader.validateObjectHeader(parcel);

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field number is taken from the low 16 bits of each header int; unknown numbers
            // are skipped, so a parcel with extra fields still reads, and a field that never
            // appears stays null.
            switch(0xFFFF & header) {
                case 1:
                    status = SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
                    break;
                case 2:
                    usageInfos = SafeParcelReader.createTypedList(parcel, header, UsageInfo.CREATOR);
                    break;
                case 3:
                    values = SafeParcelReader.createStringArray(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // The loop stops once the position reaches end, so a field that reads past end leaves the
        // position beyond it and raises ParseException instead of returning a partial response.
        if(parcel.dataPosition() != end) {
            throw new SafeParcelReader.ParseException((new StringBuilder(37)).append("Overread allowed size end=").append(end).toString(), parcel);
        } else {
            return new ActionResponse(status, usageInfos, values);
        }
    }
}
