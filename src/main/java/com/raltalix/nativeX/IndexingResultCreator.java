/*
 * Writes and reads IndexingResult in the safe-parcel format, with field 1 as the Status and field
 * 2 as the Thing. Each nested parcelable is read through its own CREATOR. Reading stops at the end
 * position from the object header.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.appindexing.internal.Thing;

public final class IndexingResultCreator implements
		Parcelable.Creator<IndexingResult> {
	static void writeIndexingResult(IndexingResult paramIndexingResult,
			Parcel paramParcel, int paramInt) {
		int i = SafeParcelWriter.beginObjectHeader(paramParcel, 20293);
		// The flags are passed on so nested parcelables are written with the caller's flags.
		SafeParcelWriter.writeParcelable(paramParcel, 1,
				paramIndexingResult.status, paramInt);
		SafeParcelWriter.writeParcelable(paramParcel, 2,
				paramIndexingResult.thing, paramInt);
		SafeParcelWriter.finishObjectHeader(paramParcel, i);
	}

	@Override
	public final IndexingResult[] newArray(int paramInt) {
		return new IndexingResult[paramInt];
	}

	@Override
	public final IndexingResult createFromParcel(Parcel paramParcel) {
		// The returned value is the end position of this object's fields and bounds the loop.
		int i = SafeParcelReader.validateObjectHeader(paramParcel);
		Status localStatus = null;
		Thing localThing = null;
		while (paramParcel.dataPosition() < i) {
			int j = paramParcel.readInt();
			switch ((char) j) {
			case 1:
				// A nested Status is rebuilt by Status.CREATOR, so its own layout is not handled
				// here.
				localStatus = SafeParcelReader.<Status>createParcelable(paramParcel, j,
						Status.CREATOR);

				break;
			case 2:
				localThing = SafeParcelReader.<Thing>createParcelable(paramParcel, j,
						Thing.CREATOR);

				break;
			// Fields other than 1 and 2 are skipped, not rejected.
			default:
				SafeParcelReader.skipUnknownField(paramParcel, j);
			}
		}
		// Landing beyond the end position means a nested field read too far.
		if (paramParcel.dataPosition() != i) {
			throw new SafeParcelReader.ParseException("Overread allowed size end=" + i, paramParcel);
		}
		// A status or thing not present in the parcel stays null.
		return new IndexingResult(localStatus, localThing);
	}
}
