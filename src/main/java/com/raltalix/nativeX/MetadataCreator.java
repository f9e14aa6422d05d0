/*
 * Serializes AccountScore as a tagged object, with field 1 the offline flag, field 2 the int score
 * and field 3 the email string. It reads the same layout back and rebuilds the object with the
 * constructor in flag, score, email order.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MetadataCreator implements Parcelable.Creator<AccountScore> {
    static void writeMetadataToParcel(AccountScore entity, Parcel dest) {
        int size = SafeParcelWriter.beginObjectHeader(dest, 20293);
        SafeParcelWriter.writeBoolean(dest, 1, entity.worksOffline);
        SafeParcelWriter.writeIntField(dest, 2, entity.score);
        SafeParcelWriter.writeString(dest, 3, entity.accountEmail);
        SafeParcelWriter.finishObjectHeader(dest, size);
    }

    @Override
    public final AccountScore createFromParcel(Parcel in) {
        String accountEmail = null;
        boolean worksOffline = false;
        int score = 0;
        int objectEnd = SafeParcelReader.validateObjectHeader(in);
        // Example: a parcel holding only field 2 with value 7 yields AccountScore(false, 7, null),
        // because unset variables keep their defaults.
        while (in.dataPosition() < objectEnd) {
            int fieldHeader = in.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & fieldHeader) {
                case 1:
                    worksOffline = SafeParcelReader.readBoolean(in, fieldHeader);
                    break;
                case 2:
                    score = SafeParcelReader.readInt(in, fieldHeader);
                    break;
                case 3:
                    accountEmail = SafeParcelReader.createString(in, fieldHeader);
                    break;
                default:
                    // Ids other than 1 to 3 are skipped, not treated as errors.
                    SafeParcelReader.skipUnknownField(in, fieldHeader);
                    break;
            }
        }
        // A position beyond objectEnd shows that a field overran the object, so parsing fails
        // rather than returning a partial result.
        if (in.dataPosition() != objectEnd) {
            throw new SafeParcelReader.ParseException(new StringBuilder(37).append("Overread allowed size end=").append(objectEnd).toString(), in);
        }
        return new AccountScore(worksOffline, score, accountEmail);
    }

    @Override
    public final AccountScore[] newArray(int size) {
        return new AccountScore[size];
    }
}
