/*
 * Rebuilds an EmbedContent from a Parcel by reading the values in the order writeToParcel wrote
 * them.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

final class EmbedContentCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        EmbedContent instance = new EmbedContent();
        // The value was written as a boxed Boolean, and the cast unboxes it back to the primitive.
        instance.embeddable = (boolean) parcel.readValue(boolean.class.getClassLoader());
        instance.href = (String) parcel.readValue(String.class.getClassLoader());
        return instance;
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new EmbedContent[size];
    }
}
