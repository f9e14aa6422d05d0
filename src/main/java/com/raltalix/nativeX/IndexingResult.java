/*
 * Carries the Status of an indexing call together with the Thing it concerns, and is parcelable.
 * getStatus exposes the status as a Result. The parcel layout is defined in IndexingResultCreator.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.firebase.appindexing.internal.Thing;

public final class IndexingResult extends AbstractSafeParcelable
		implements Result {
	public static final Parcelable.Creator<IndexingResult> CREATOR = new IndexingResultCreator();
	final Status status;
	/**
	 * Either field may be null when the result was read from a parcel that lacked it.
	 */
	final Thing thing;

	public IndexingResult(Status status, Thing thing) {
		this.status = status;
		this.thing = thing;
	}

	@Override
	public final Status getStatus() {
		return this.status;
	}

	@Override
	public final void writeToParcel(Parcel paramParcel, int paramInt) {
		IndexingResultCreator.writeIndexingResult(this, paramParcel, paramInt);
	}
}
