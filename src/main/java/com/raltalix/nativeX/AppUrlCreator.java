/*
 * Reads and writes AppUrl in the safe-parcel format, with field 1 as the url and field 2 as the
 * package name. The write and read numbering must stay in step.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AppUrlCreator implements
		Parcelable.Creator<AppUrl> {
	static void writeAppUrlToParcel(AppUrl paramAppUrl,
			Parcel paramParcel) {
		int i = SafeParcelWriter.beginObjectHeader(paramParcel, 20293);
		SafeParcelWriter.writeString(paramParcel, 1, paramAppUrl.url);
		SafeParcelWriter.writeString(paramParcel, 2,
				paramAppUrl.packageName);
		SafeParcelWriter.finishObjectHeader(paramParcel, i);
	}

	@Override
	public final AppUrl[] newArray(int paramInt) {
		return new AppUrl[paramInt];
	}

	@Override
	public final AppUrl createFromParcel(Parcel paramParcel) {
		// The returned value marks where this object's fields end in the parcel.
		int i = SafeParcelReader.validateObjectHeader(paramParcel);
		String packageName = null;
		String url = null;
		while (paramParcel.dataPosition() < i) {
			int j = paramParcel.readInt();
			switch ((char) j) {
			case 1:
				url = SafeParcelReader.createString(paramParcel, j);
				break;
			case 2:
				packageName = SafeParcelReader.createString(paramParcel, j);
				break;
			// Field numbers other than 1 and 2 are skipped.
			default:
				SafeParcelReader.skipUnknownField(paramParcel, j);
			}
		}
		// Finishing past the header's end position means a field overran the object.
		if (paramParcel.dataPosition() != i) {
			throw new SafeParcelReader.ParseException("Overread allowed size end=" + i, paramParcel);
		}
				// A field absent from the parcel leaves its value null.
				return new AppUrl(url, packageName);
	}
}
