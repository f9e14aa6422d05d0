package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

final class TaxonomyEmbedCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
    	TaxonomyEmbed cachedTaxonomyEmbed = new TaxonomyEmbed();
        // Reads in write order: taxonomy, embeddable, href. Reordering any one shifts the values
        // that follow.
        cachedTaxonomyEmbed.taxonomy = (String) parcel.readValue(String.class.getClassLoader());
        cachedTaxonomyEmbed.embeddable = (boolean) parcel.readValue(boolean.class.getClassLoader());
        cachedTaxonomyEmbed.href = (String) parcel.readValue(String.class.getClassLoader());
        return cachedTaxonomyEmbed;
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new TaxonomyEmbed[size];
    }
}
