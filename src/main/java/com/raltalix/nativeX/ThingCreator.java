/*
 * Serializes Thing as a tagged object and parses it back: a Bundle, a nested AccountScore, two
 * strings, and a version int under id 1000. The reader gathers these into locals and passes them
 * to the Thing constructor as version, bundle, score, the field-3 string and the field-4 string.
 */
package com.raltalix.nativeX;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.appindexing.internal.Thing;

/**
 * Tagged fields of Thing: 1 properties, 2 score, 3 id, 4 type, and 1000 versionCode.
 */
public final class ThingCreator implements Parcelable.Creator<Thing> {
    public static void writeThingToParcel(Thing thing, Parcel dest, int flags) {
        int size = SafeParcelWriter.beginObjectHeader(dest, 20293);
        SafeParcelWriter.writeBundle(dest, 1, thing.properties);
        // The score is written as a nested Parcelable with the caller's flags and read back
        // through AccountScore.CREATOR.
        SafeParcelWriter.writeParcelable(dest, 2, thing.score, flags);
        SafeParcelWriter.writeString(dest, 3, thing.id);
        SafeParcelWriter.writeString(dest, 4, thing.type);
        // Id 1000 sits outside the 1 to 4 range of the data fields, and the reader's case 1000
        // picks it up in the same loop.
        SafeParcelWriter.writeIntField(dest, 1000, thing.versionCode);
        SafeParcelWriter.finishObjectHeader(dest, size);
    }

    @Override
    public final Thing createFromParcel(Parcel in) {
        AccountScore accountScore = null;
        Bundle metadata = null;
        String type = null;
        String name = null;
        int version = 0;
        int objectEnd = SafeParcelReader.validateObjectHeader(in);
        // Field order in the parcel does not matter, because each header's id picks the target
        // variable, and absent fields stay null or 0.
        while (in.dataPosition() < objectEnd) {
            int fieldHeader = in.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & fieldHeader) {
                case 1:
                    metadata = SafeParcelReader.createBundle(in, fieldHeader);
                    break;
                case 2:
                    accountScore = SafeParcelReader.createParcelable(in, fieldHeader, AccountScore.CREATOR);
                    break;
                case 3:
                    type = SafeParcelReader.createString(in, fieldHeader);
                    break;
                case 4:
                    name = SafeParcelReader.createString(in, fieldHeader);
                    break;
                case 1000:
                    version = SafeParcelReader.readInt(in, fieldHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, fieldHeader);
                    break;
            }
        }
        if (in.dataPosition() != objectEnd) {
            throw new SafeParcelReader.ParseException(new StringBuilder(37).append("Overread allowed size end=").append(objectEnd).toString(), in);
        }
        // Field 3 lands in the fourth constructor argument and field 4 in the fifth, whatever the
        // local variable names say.
        return new Thing(version, metadata, accountScore, type, name);
    }

    @Override
    public final Thing[] newArray(int size) {
        return new Thing[size];
    }
}
