/*
 * Serializes ActionFilter as a tagged object, with field 1 the key, field 2 the uris and field 3
 * the labels, and parses the same layout back. ActionFilter.writeToParcel calls the writer, and
 * AppIndexingServiceStub reaches the reader through ActionFilter.CREATOR when it unpacks a
 * deleteActions call.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ActionFilterCreator implements Parcelable.Creator<ActionFilter> {
    static void writeActionFilterToParcel(ActionFilter objectToWrite, Parcel dest) {
        // The value returned by beginObjectHeader must be passed to finishObjectHeader after the
        // last field, so every field write goes between those two calls.
        int size = SafeParcelWriter.beginObjectHeader(dest, 20293);
        SafeParcelWriter.writeString(dest, 1, objectToWrite.key);
        SafeParcelWriter.writeStringArray(dest, 2, objectToWrite.uris);
        SafeParcelWriter.writeStringArray(dest, 3, objectToWrite.labels);
        SafeParcelWriter.finishObjectHeader(dest, size);
    }

    @Override
    public final ActionFilter createFromParcel(Parcel in) {
        String[] labels = null;
        int objectEnd = SafeParcelReader.validateObjectHeader(in);
        String key = null;
        String[] uris = null;
        // Fields may arrive in any order. An absent field leaves its variable null, and a repeated
        // id overwrites the earlier value.
        while (in.dataPosition() < objectEnd) {
            int fieldHeader = in.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & fieldHeader) {
                case 1:
                    key = SafeParcelReader.createString(in, fieldHeader);
                    break;
                case 2:
                    uris = SafeParcelReader.createStringArray(in, fieldHeader);
                    break;
                case 3:
                    labels = SafeParcelReader.createStringArray(in, fieldHeader);
                    break;
                default:
                    // Unknown ids are skipped by their header rather than rejected, so a parcel
                    // with extra fields still parses.
                    SafeParcelReader.skipUnknownField(in, fieldHeader);
                    break;
            }
        }
        // A position past objectEnd means a field ran beyond the object's stated size, so parsing
        // fails with ParseException instead of returning partial data.
        if (in.dataPosition() != objectEnd) {
            throw new SafeParcelReader.ParseException(new StringBuilder(37).append("Overread allowed size end=").append(objectEnd).toString(), in);
        }
        return new ActionFilter(key, uris, labels);
    }

    @Override
    public final ActionFilter[] newArray(int size) {
        return new ActionFilter[size];
    }
}
