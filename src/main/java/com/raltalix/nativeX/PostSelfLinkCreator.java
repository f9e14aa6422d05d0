/*
 * Rebuilds PostSelfLink objects from parcels and is the CREATOR that PostSelfLink exposes; it sets
 * the package-private href field directly.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

final class PostSelfLinkCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        PostSelfLink link = new PostSelfLink();
        // Reads the single value writeToParcel writes. A null href stays null.
        link.href = (String) parcel.readValue(String.class.getClassLoader());
        return link;
    }

    @Override
    public final Object[] newArray(int size)
    {
        // The array slots start null for the framework to fill.
        return new PostSelfLink[size];
    }
}
