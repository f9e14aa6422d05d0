package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

final class EmbedLinkInfoCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
    	EmbedLinkInfo cachedEmbedLinkInfo = new EmbedLinkInfo();
        // Must read embeddable before href, matching writeToParcel. The boxed Boolean is unboxed
        // into the field.
        cachedEmbedLinkInfo.embeddable = (boolean) parcel.readValue(boolean.class.getClassLoader());
        cachedEmbedLinkInfo.href = (String) parcel.readValue(String.class.getClassLoader());
        return cachedEmbedLinkInfo;
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new EmbedLinkInfo[size];
    }
}
