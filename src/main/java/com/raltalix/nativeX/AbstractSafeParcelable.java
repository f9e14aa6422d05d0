package com.raltalix.nativeX;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * Optional convenience class for implementers of {@link SafeParcelable}.
 */
public abstract class AbstractSafeParcelable implements SafeParcelable {
    /**
     * Default implementation of describeContents().
     * Return 0.
     *
     * {@inheritDoc}
     */
	@Override
	public final int describeContents() {
		// Zero means the parcel holds no special objects such as file descriptors.
		return 0;
	}
}
