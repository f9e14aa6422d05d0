/*
 * Reconstructs a TaxonomyEmbed from a Parcel, reading taxonomy, embeddable and href in the order
 * writeToParcel stored them.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

final class TaxonomyEmbedCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
    	TaxonomyEmbed instance = new TaxonomyEmbed();
        instance.taxonomy = (String) parcel.readValue(String.class.getClassLoader());
        // The boxed Boolean from readValue is unboxed by the cast; swapping this read with a
        // String read would make the cast fail with ClassCastException.
        instance.embeddable = (boolean) parcel.readValue(boolean.class.getClassLoader());
        instance.href = (String) parcel.readValue(String.class.getClassLoader());
        return instance;
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new TaxonomyEmbed[size];
    }
}
