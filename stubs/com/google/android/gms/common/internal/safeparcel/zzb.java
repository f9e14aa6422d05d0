/*
 * Stand-in for a Google Play services type (the client libraries need Google Play services and
 * are not on the build's registry in a usable form). Only the members the app's bundled client
 * code uses, under the names it uses them by.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The safe-parcel reader under its short names; each hands on to SafeParcelReader.
 */
public final class zzb {

    private zzb() {
    }

    /** A parcel that does not hold what the reader expects. */
    public static class zza extends SafeParcelReader.ParseException {
        public zza(String message, Parcel parcel) {
            super(message, parcel);
        }
    }

    /** validateObjectHeader. */
    public static int a(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    /** createParcelable. */
    public static <T extends Parcelable> T a(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    /** skipUnknownField. */
    public static void b(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    /** createTypedArray. */
    public static <T> T[] b(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedArray(parcel, header, creator);
    }

    /** readBoolean. */
    public static boolean c(Parcel parcel, int header) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    /** readInt. */
    public static int d(Parcel parcel, int header) {
        return SafeParcelReader.readInt(parcel, header);
    }

    /** createString. */
    public static String g(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    /** createBundle. */
    public static Bundle i(Parcel parcel, int header) {
        return SafeParcelReader.createBundle(parcel, header);
    }

    /** createByteArray. */
    public static byte[] j(Parcel parcel, int header) {
        return SafeParcelReader.createByteArray(parcel, header);
    }

    /** createStringArray. */
    public static String[] k(Parcel parcel, int header) {
        return SafeParcelReader.createStringArray(parcel, header);
    }
}
