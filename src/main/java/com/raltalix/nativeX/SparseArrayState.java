/*
 * Saves a SparseArray of parcelables on top of a parent's saved view state. Writing puts the
 * parent's state first, then the entry count, the key array and the value array. The parcel
 * constructor reads them back in that same order. The other constructor leaves the array null,
 * which writing treats as zero entries.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.view.AbsSavedState;
import android.util.SparseArray;

public final class SparseArrayState extends AbsSavedState {
	public static final Parcelable.Creator<SparseArrayState> CREATOR = ParcelableCompat.newCreator(new SparseArrayStateCreatorCallbacks());
	public SparseArray<Parcelable> sparseArray;

	public SparseArrayState(Parcel paramParcel, ClassLoader paramClassLoader) {
		super(paramParcel, paramClassLoader);
		// The count is read first and sizes both the key array and the SparseArray.
		int size = paramParcel.readInt();
		int[] res = new int[size];
		paramParcel.readIntArray(res);
		Parcelable[] arrayOfParcelable = paramParcel.readParcelableArray(paramClassLoader);
		this.sparseArray = new SparseArray<>(size);
		for (int i = 0; i < size; i++) {
			// Keys come back in written order, which is ascending key order from keyAt, so append
			// can add each entry at the end.
			this.sparseArray.append(res[i], arrayOfParcelable[i]);
		}
	}

	/**
	 * sparseArray stays null until a caller assigns it.
	 */
	public SparseArrayState(Parcelable paramParcelable) {
		super(paramParcelable);
	}

	@Override
	public final void writeToParcel(Parcel paramParcel, int flags) {
		super.writeToParcel(paramParcel, flags);
		int size = 0;
		if (this.sparseArray != null) {
			size = this.sparseArray.size();
		}
		// Keys {3, 7} write 2, then the int array [3, 7], then two values, which matches the three
		// reads in the parcel constructor.
		paramParcel.writeInt(size);
		int[] intArray = new int[size];
		Parcelable[] p = new Parcelable[size];
		for (int i = 0; i < size; i++) {
			intArray[i] = this.sparseArray.keyAt(i);
			p[i] = this.sparseArray.valueAt(i);
		}
		paramParcel.writeIntArray(intArray);
		paramParcel.writeParcelableArray(p, flags);
	}
}
