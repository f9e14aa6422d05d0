/*
 * Reads and writes Scope in the SafeParcelable layout, with the version code as field 1 and the
 * scope string as field 2. createFromParcel loops over field headers until the object's end,
 * keeping the last value seen for each id and skipping unknown ids, and builds the Scope only if
 * reading stopped exactly at end. A missing string field leaves rawValue null and a missing
 * version leaves 0.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/*
 * Parcel creator for {@link Scope}.
 */
public final class ScopeCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int versionCode = 0;
		String rawValue = null;
		int end = SafeParcelReader.validateObjectHeader(parcel);
		while (parcel.dataPosition() < end) {
			int currentSection = parcel.readInt();
			// Masking drops the size in the upper bits, e.g. 0x00040001 from writeIntField gives
			// id 1.
			switch (65535 & currentSection) {
			case 1:
				versionCode = SafeParcelReader.readInt(parcel, currentSection);
				break;
			case 2:
				rawValue = SafeParcelReader.createString(parcel, currentSection);
				break;
			default:
				SafeParcelReader.skipUnknownField(parcel, currentSection);
				break;
			}
		}

		// A position past end means a field overran the object, so ParseException is thrown.
		if (parcel.dataPosition() != end) {
			throw new SafeParcelReader.ParseException((new StringBuilder(37)).append("Overread allowed size end=").append(end).toString(), parcel);
		} else {
			return new Scope(versionCode, rawValue);
		}
	}

	@Override
	public final Object[] newArray(int size) {
		return new Scope[size];
	}

	public static void writeScope(Scope scope, Parcel parcel) {
        int start = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        // Field ids 1 and 2 must match the cases in createFromParcel. A null scopeUri string is
        // omitted.
        SafeParcelWriter.writeIntField(parcel, 1, scope.versionCode);
        SafeParcelWriter.writeString(parcel, 2, scope.scopeUri);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
