/*
 * Serializes ActionMetadata as a tagged object and parses it back. Version is field 1, enabled
 * field 2, title field 3, url field 4 and active field 6, and the reader takes field 5 as the byte
 * payload. Each reader case uses the SafeParcelReader call that matches the field's type, and the
 * collected values go to the ActionMetadata constructor in a fixed order.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DetailsCreator implements Parcelable.Creator<ActionMetadata> {
    static void writeDetailsToParcel(ActionMetadata objectToWrite, Parcel dest) {
        int size = SafeParcelWriter.beginObjectHeader(dest, 20293);
        SafeParcelWriter.writeIntField(dest, 1, objectToWrite.version);
        SafeParcelWriter.writeBoolean(dest, 2, objectToWrite.enabled);
        SafeParcelWriter.writeString(dest, 3, objectToWrite.title);
        SafeParcelWriter.writeString(dest, 4, objectToWrite.url);
        SafeParcelWriter.writeByteArray(dest, objectToWrite.payload);
        SafeParcelWriter.writeBoolean(dest, 6, objectToWrite.active);
        SafeParcelWriter.finishObjectHeader(dest, size);
    }

    @Override
    public final ActionMetadata createFromParcel(Parcel in) {
        String url = null;
        boolean enabled = false;
        int version = 0;
        int objectEnd = SafeParcelReader.validateObjectHeader(in);
        byte[] payload = null;
        String title = null;
        boolean active = false;
        // Each variable starts at its Java default, so a field missing from the parcel reaches the
        // constructor as 0, false or null.
        while (in.dataPosition() < objectEnd) {
            int fieldHeader = in.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & fieldHeader) {
                case 1:
                    version = SafeParcelReader.readInt(in, fieldHeader);
                    break;
                case 2:
                    enabled = SafeParcelReader.readBoolean(in, fieldHeader);
                    break;
                case 3:
                    title = SafeParcelReader.createString(in, fieldHeader);
                    break;
                case 4:
                    url = SafeParcelReader.createString(in, fieldHeader);
                    break;
                case 5:
                    payload = SafeParcelReader.createByteArray(in, fieldHeader);
                    break;
                case 6:
                    active = SafeParcelReader.readBoolean(in, fieldHeader);
                    break;
                default:
                    // Unrecognised ids are skipped by their header, so a parcel with extra fields
                    // still parses.
                    SafeParcelReader.skipUnknownField(in, fieldHeader);
                    break;
            }
        }
        // Landing beyond objectEnd means the last field ran past the object's stated size, and
        // parsing fails with ParseException instead of returning partial data.
        if (in.dataPosition() != objectEnd) {
            throw new SafeParcelReader.ParseException(new StringBuilder(37).append("Overread allowed size end=").append(objectEnd).toString(), in);
        }
        // The argument order is version, enabled, title, url, payload, active. Swapping title and
        // url, or the two booleans, would still compile but would mix up the values.
        return new ActionMetadata(version, enabled, title, url, payload, active);
    }

    @Override
    public final ActionMetadata[] newArray(int size) {
        return new ActionMetadata[size];
    }
}
