/*
 * Writes and reads ActionImpl in the safe-parcel format: a header, then numbered fields 1 to 6 for
 * name, description, url, web url, metadata and id. writeAction and createFromParcel must agree on
 * these numbers. The reader loops over fields until the end position given by the header, fills
 * matching locals and builds the action from them.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ActionCreator implements
		Parcelable.Creator<ActionImpl> {
	static void writeAction(ActionImpl paramActionImpl, Parcel paramParcel, int paramInt) {
		// beginObjectHeader returns a position that finishObjectHeader needs to fill in the
		// object's final size, so it must be kept until all fields are written.
		int i = SafeParcelWriter.beginObjectHeader(paramParcel, 20293);
		SafeParcelWriter.writeString(paramParcel, 1, paramActionImpl.name);
		SafeParcelWriter.writeString(paramParcel, 2,
				paramActionImpl.description);
		SafeParcelWriter.writeString(paramParcel, 3, paramActionImpl.url);
		SafeParcelWriter.writeString(paramParcel, 4, paramActionImpl.webUrl);
		SafeParcelWriter.writeParcelable(paramParcel, 5,
				paramActionImpl.metadata, paramInt);
		SafeParcelWriter.writeString(paramParcel, 6, paramActionImpl.id);
		SafeParcelWriter.finishObjectHeader(paramParcel, i);
	}

	@Override
	public final ActionImpl[] newArray(int paramInt) {
		return new ActionImpl[paramInt];
	}

	@Override
	public final ActionImpl createFromParcel(Parcel paramParcel) {
		// The returned value is the data position where this object's fields end. The loop below
		// stops there.
		int i = SafeParcelReader.validateObjectHeader(paramParcel);
		String id = null;
		ActionMetadata metadata = null;
		String webUrl = null;
		String url = null;
		String description = null;
		String name = null;
		while (paramParcel.dataPosition() < i) {
			int k = paramParcel.readInt();
			// Casting to char keeps the low 16 bits of the header, which select the field. The
			// whole header is still passed to each reader call.
			switch ((char) k) {
			case 1:
				name = SafeParcelReader.createString(paramParcel, k);
				break;
			case 2:
				description = SafeParcelReader.createString(paramParcel, k);
				break;
			case 3:
				url = SafeParcelReader.createString(paramParcel, k);
				break;
			case 4:
				webUrl = SafeParcelReader.createString(paramParcel, k);
				break;
			case 5:
				metadata = SafeParcelReader.<ActionMetadata>createParcelable(paramParcel, k,
						ActionMetadata.CREATOR);
				break;
			case 6:
				id = SafeParcelReader.createString(paramParcel, k);
				break;
			// Unknown field numbers are skipped rather than rejected, so extra fields from a
			// writer do not break reading.
			default:
				SafeParcelReader.skipUnknownField(paramParcel, k);
			}
		}
		// Ending anywhere but exactly at the header's end means a field ran past the object's
		// bounds.
		if (paramParcel.dataPosition() != i) {
			throw new SafeParcelReader.ParseException("Overread allowed size end=" + i, paramParcel);
		}
		// Any field missing from the parcel stays null here.
		return new ActionImpl(name, description, url, webUrl, metadata, id);
	}
}
