/*
 * Pairs a url with a package name as a parcelable value. Its wire format lives in AppUrlCreator.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

public final class AppUrl extends AbstractSafeParcelable {
	public static final Parcelable.Creator<AppUrl> CREATOR = new AppUrlCreator();
	final String packageName;
	final String url;

	/**
	 * The url comes first here, but it is stored in field 1 of the parcel.
	 */
	public AppUrl(String url, String packageName) {
		this.url = url;
		this.packageName = packageName;
	}

	@Override
	public final void writeToParcel(Parcel paramParcel, int fl) {
		AppUrlCreator.writeAppUrlToParcel(this, paramParcel);
	}
}
