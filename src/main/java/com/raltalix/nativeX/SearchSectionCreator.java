/*
 * Serializes SearchSection as numbered fields inside an object header. write emits fields 1 to 8
 * and 11, skipping field 8 when scores is null, and createFromParcel reads fields in any order
 * until the header's end, skipping unknown numbers. Unset fields keep the defaults set at the top
 * of createFromParcel. Any field number change must be made in both methods.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SearchSectionCreator implements Parcelable.Creator {
    public SearchSectionCreator() {
    }

    static void write(SearchSection section, Parcel parcel, int flags) {
        // The returned start position lets finishObjectHeader complete the header once every field
        // has been written.
        int start = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 1, section.name);
        SafeParcelWriter.writeString(parcel, 2, section.label);
        SafeParcelWriter.writeBoolean(parcel, 3, section.flag);
        SafeParcelWriter.writeIntField(parcel, 4, section.weight);
        SafeParcelWriter.writeBoolean(parcel, 5, section.primary);
        SafeParcelWriter.writeString(parcel, 6, section.uri);
        SafeParcelWriter.writeParcelableArray(parcel, 7, section.properties, flags);
        int[] scores = section.scores;
        if(scores != null) {
            // The int array is wrapped in its own begin/finish pair under field number 8, matching
            // case 8 below, which jumps past it by the read size.
            int scoresStart = SafeParcelWriter.beginObjectHeader(parcel, 8);
            parcel.writeIntArray(scores);
            SafeParcelWriter.finishObjectHeader(parcel, scoresStart);
        }

        // Field numbers 9 and 10 are not written; a parcel that has them is still read, because
        // the reader skips unknown fields.
        SafeParcelWriter.writeString(parcel, 11, section.tag);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SearchSection[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String name = null;
        String label = null;
        String uri = null;
        boolean flag = false;
        // Defaults to 1 when field 4 is absent, the same starting weight the builder uses.
        int weight = 1;
        boolean primary = false;
        SectionFeature[] properties = null;
        int[] scores = null;
        String tag = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field number is in the low 16 bits of each header int.
            switch(0xFFFF & header) {
                case 1:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    label = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    weight = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    primary = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    uri = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    properties = SafeParcelReader.createTypedArray(parcel, header, SectionFeature.CREATOR);
                    break;
                case 8:
                    // The size is read before the array so the position can be restored to the
                    // field's end afterwards, whatever the array read consumed.
                    int size = SafeParcelReader.readSize(parcel, header);
                    int position = parcel.dataPosition();
                    // A zero-length field holds no array and leaves scores null; otherwise, for a
                    // size of 24 starting at position 100, reading ends with the position set to
                    // 124.
                    if(size == 0) {
                        scores = null;
                    } else {
                        scores = parcel.createIntArray();
                        parcel.setDataPosition(size + position);
                    }
                    break;
                case 11:
                    tag = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Reading past end shows a field overran the object, so parsing fails instead of returning
        // a partial section.
        if(parcel.dataPosition() != end) {
            throw new SafeParcelReader.ParseException((new StringBuilder(37)).append("Overread allowed size end=").append(end).toString(), parcel);
        } else {
            return new SearchSection(name, label, flag, weight, primary, uri, properties, scores, tag);
        }
    }
}
