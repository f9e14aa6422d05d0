package com.raltalix.nativeX;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes Parcels using the SafeParcelable protocol.
 */
public final class SafeParcelWriter {
    /**
     * Writes the length of the object for the given start position.
     *
     * @param parcel the parcel to write the length to.
     * @param startPosition the start position of the object.
     */
    public static void finishObjectHeader(Parcel parcel, int startPosition) {
        // This seeks back to the placeholder int just before startPosition and writes the body's
        // byte length there. Example: a body from 100 to 140 writes 40 at 96.
        int endPosition = parcel.dataPosition();
        parcel.setDataPosition(startPosition - 4);
        parcel.writeInt(endPosition - startPosition);
        // Returns to the end so later writes follow the body.
        parcel.setDataPosition(endPosition);
    }

    /**
     * Begins writing an object header.
     * @param parcel The parcel to begin writing the object header to.
     * @param parcelableFlags the field identifier to write.
     * @return the start position of the object.
     */
    public static int beginObjectHeader(Parcel parcel, int parcelableFlags) {
        // All ones in the upper 16 bits marks that the length follows as its own int. Readers keep
        // only the low 16 bits, so ids above 65535 are lost.
        parcel.writeInt(0xFFFF0000 | parcelableFlags);
        // Placeholder length, overwritten by finishObjectHeader once the body is written.
        parcel.writeInt(0);
        // Body start, after both ints. Callers must pass it to finishObjectHeader.
        return parcel.dataPosition();
    }

    /**
     * Writes an int field.
     *
     * @param parcel     the parcel to write to.
     * @param parcelableFlags the field identifier to write.
     * @param value      the int value to write.
     */
    public static void writeIntField(Parcel parcel, int parcelableFlags, int value) {
        // An int always occupies 4 bytes, so the short header form is used.
        writeHeader(parcel, parcelableFlags, 4);
        parcel.writeInt(value);
    }

    /**
     * Writes the header for a field. Sizes of 65535 and above are written
     * as a separate int after the field identifier; smaller sizes are packed
     * into the upper 16 bits of the header.
     *
     * @param parcel the parcel to write the header to.
     * @param parcelableFlags the field identifier for the header.
     * @param size the size of the object.
     */
    public static void writeHeader(Parcel parcel, int parcelableFlags, int size) {
        // A size of 65535 would look like the all-ones marker, so it and anything larger use the
        // long form.
        if (size >= 65535) {
            parcel.writeInt(0xFFFF0000 | parcelableFlags);
            parcel.writeInt(size);
            return;
        }
        // Example: size 4 with id 3 packs to 0x00040003.
        parcel.writeInt(size << 16 | parcelableFlags);
    }

    /**
     * Writes a byte array to the {@link Parcel} as field 5.
     *
     * @param parcel    the parcel to write to.
     * @param bytes     the byte array to write.
     */
    public static void writeByteArray(Parcel parcel, byte[] bytes) {
        // A null array writes nothing, so the reader sees the field as absent.
        if (bytes == null) {
            return;
        }
        // The field id is always 5 here.
        int size = beginObjectHeader(parcel, 5);
        parcel.writeByteArray(bytes);
        finishObjectHeader(parcel, size);
    }

    /**
     * Writes a String object.
     * @param parcel The parcel to write to.
     * @param parcelableFlags the field identifier to write.
     * @param value the String value to write.
     */
    public static void writeString(Parcel parcel, int parcelableFlags, String value) {
        // A null string writes nothing, so the field is absent on read.
        if (value == null) {
            return;
        }
        int position = beginObjectHeader(parcel, parcelableFlags);
        parcel.writeString(value);
        finishObjectHeader(parcel, position);
    }

    /**
     * Writes a Parcel object.
     * @param parcel The parcel to write to.
     * @param parcelableFlags the field identifier to write.
     * @param value the Parcelable value to write.
     * @param flags the parcel flags.
     */
    public static void writeParcelable(Parcel parcel, int parcelableFlags, Parcelable value, int flags) {
        // A null value writes nothing at all, not even a header.
        if (value == null) {
            return;
        }
        int position = beginObjectHeader(parcel, parcelableFlags);
        value.writeToParcel(parcel, flags);
        finishObjectHeader(parcel, position);
    }

    /**
     * Writes a Bundle object.
     * @param parcelableFlags the field identifier to write.
     * @param bundle The bundle to write.
     */
    public static void writeBundle(Parcel parcel, int parcelableFlags, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        int position = beginObjectHeader(parcel, parcelableFlags);
        parcel.writeBundle(bundle);
        finishObjectHeader(parcel, position);
    }

    /**
     * Writes an Integer object.
     * @param parcelableFlags the field header to write.
     * @param value the Integer value to write.
     */
    public static void writeInteger(Parcel parcel, int parcelableFlags, Integer value) {
        // A null Integer is omitted, unlike writeIntField, which always writes.
        if (value == null) {
            return;
        }
        writeHeader(parcel, parcelableFlags, 4);
        parcel.writeInt(value);
    }

    /**
     * Writes a boolean value.
     *
     * @param parcel         the parcel to write to.
     * @param parcelableFlags the field identifier to write.
     * @param value          the boolean value to write.
     */
    public static void writeBoolean(Parcel parcel, int parcelableFlags, boolean value) {
        writeHeader(parcel, parcelableFlags, 4);
        // Booleans take a full 4-byte int holding 1 or 0.
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeBinder(Parcel parcel, int parcelableFlags, IBinder binder) {
        if (binder == null) {
            return;
        }
        int position = beginObjectHeader(parcel, parcelableFlags);
        parcel.writeStrongBinder(binder);
        finishObjectHeader(parcel, position);
    }

    public static void writeStringArray(Parcel parcel, int parcelableFlags, String[] strings) {
        if (strings == null) {
            return;
        }
        int position = beginObjectHeader(parcel, parcelableFlags);
        parcel.writeStringArray(strings);
        finishObjectHeader(parcel, position);
    }

    /**
     * Writes a parcelable and the size of the parcelable to the parcel as a separate
     * object.
     * @param parcel The parcel to write to.
     * @param parcelable The parcelable to write.
     * @param flags the flags for the parcelable; Contents flags.
     */
    private static <T extends Parcelable> void writeParcelableInternal(Parcel parcel, T parcelable, int flags) {
        // Writes a length slot, then the item, then patches the slot with the item's byte length.
        // An item that writes no bytes ends with length 0, the same as a null entry.
        int point = parcel.dataPosition();
        parcel.writeInt(1);
        int position = parcel.dataPosition();
        parcelable.writeToParcel(parcel, flags);
        int diff = parcel.dataPosition();
        parcel.setDataPosition(point);
        parcel.writeInt(diff - position);
        parcel.setDataPosition(diff);
    }
    
    /**
     * Writes a long value.
     * @param parcel The parcel to write to.
     * @param parcelableFlags the field identifier to write.
     * @param value the long value.
     */
    public static void writeLong(Parcel parcel, int parcelableFlags, long value) {
        // Longs take 8 bytes, so the header packs size 8.
        writeHeader(parcel, parcelableFlags, 8);
        parcel.writeLong(value);
    }

    /**
     * Writes a list of Parcelable objects.
     * @param parcel The parcel to write to.
     * @param parcelableFlags the field identifier to write.
     * @param items the list of Parcelable items.
     */
    public static <T extends Parcelable> void writeParcelableList(Parcel parcel,
                                                                  int parcelableFlags,
                                                                  List<T> items) {
        if (items == null) {
            return;
        }
        int point = beginObjectHeader(parcel, parcelableFlags);
        int size = items.size();
        // The count comes first, and every entry keeps its slot. A null entry is a single 0 int.
        parcel.writeInt(size);
        for (int i = 0; i < size; i++) {
            T item = items.get(i);
            if (item == null) {
                parcel.writeInt(0);
            } else {
                // List items always use flags 0, while writeParcelableArray passes the caller's
                // flags.
                writeParcelableInternal(parcel, item, 0);
            }
        }
        finishObjectHeader(parcel, point);
    }

    /**
     * Writes a Parcelable array to the parcel.
     * @param parcel the parcel to write to.
     * @param parcelableFlags the field identifier to write.
     * @param value the array.
     * @param flags the content flags.
     */
    public static <T extends Parcelable> void writeParcelableArray(Parcel parcel, int parcelableFlags, T[] value, int flags) {
        if (value == null) {
            return;
        }
        int point = beginObjectHeader(parcel, parcelableFlags);
        final int length = value.length;
        // The length comes first. Null elements are written as a single 0 int so positions are
        // kept.
        parcel.writeInt(length);
        for (T parcelable : value) {
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                writeParcelableInternal(parcel, parcelable, flags);
            }
        }
        finishObjectHeader(parcel, point);
    }
}
