package com.raltalix.nativeX;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;
import com.google.firebase.appindexing.internal.Thing;

/**
 * Tagged fields of Thing: 1 afQ, 2 afS, 3 IU, 4 afR, and 1000 JG.
 */
public final class ThingCreator implements Parcelable.Creator<Thing> {
    public static void writeThingToParcel(Thing thing, Parcel dest, int flags) {
        int size = SafeParcelWriter.beginObjectHeader(dest, 20293);
        SafeParcelWriter.writeBundle(dest, 1, thing.afQ);
        // Only this writer takes flags, and it passes them on to the nested parcelable.
        SafeParcelWriter.writeParcelable(dest, 2, thing.afS, flags);
        SafeParcelWriter.writeString(dest, 3, thing.IU);
        SafeParcelWriter.writeString(dest, 4, thing.afR);
        SafeParcelWriter.writeIntField(dest, 1000, thing.JG);
        SafeParcelWriter.finishObjectHeader(dest, size);
    }

    @Override
    public final Thing createFromParcel(Parcel in) {
        AccountScore accountScore = null;
        Bundle metadata = null;
        String type = null;
        String name = null;
        int version = 0;
        int objectEnd = zzb.a(in);
        while (in.dataPosition() < objectEnd) {
            int fieldHeader = in.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & fieldHeader) {
                case 1:
                    metadata = zzb.i(in, fieldHeader);
                    break;
                case 2:
                    // Field 2 is a nested AccountScore read with AccountScore.CREATOR.
                    accountScore = zzb.a(in, fieldHeader, AccountScore.CREATOR);
                    break;
                case 3:
                    type = zzb.g(in, fieldHeader);
                    break;
                case 4:
                    name = zzb.g(in, fieldHeader);
                    break;
                case 1000:
                    version = zzb.d(in, fieldHeader);
                    break;
                default:
                    zzb.b(in, fieldHeader);
                    break;
            }
        }
        if (in.dataPosition() != objectEnd) {
            throw new zzb.zza(new StringBuilder(37).append("Overread allowed size end=").append(objectEnd).toString(), in);
        }
        // The constructor order differs from the field order. Field 1000 comes first, followed by
        // fields 1, 2, 3 and 4.
        return new Thing(version, metadata, accountScore, type, name);
    }

    @Override
    public final Thing[] newArray(int size) {
        return new Thing[size];
    }
}
