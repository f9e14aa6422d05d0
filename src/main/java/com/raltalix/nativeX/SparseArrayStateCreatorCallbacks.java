/*
 * Creator callbacks for SparseArrayState: createFromParcel builds the state from the parcel and
 * the given class loader, and newArray allocates a typed array of the requested size.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

/**
 * Passes the caller's class loader through so the stored Parcelable values can be rebuilt.
 */
final class SparseArrayStateCreatorCallbacks implements
		ParcelableCompatCreatorCallbacks<SparseArrayState> {
	SparseArrayStateCreatorCallbacks() {
	}

	@Override
	public final SparseArrayState createFromParcel(Parcel paramParcel, ClassLoader classLoader) {
		return new SparseArrayState(paramParcel, classLoader);
	}

	@Override
	public SparseArrayState[] newArray(int size) {
		return new SparseArrayState[size];
	}
}
