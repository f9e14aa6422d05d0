/*
 * Holds a key and two string arrays, and writes itself to a Parcel by handing itself to
 * ActionFilterCreator, whose createFromParcel builds it back through CREATOR.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

public final class ActionFilter extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ActionFilter> CREATOR = new ActionFilterCreator();
    final String key;
    final String[] labels;
    final String[] uris;

    /**
     * The argument order is key, uris, labels, and the creator's reader passes its values back in
     * that order.
     */
    public ActionFilter(String type, String[] uris, String[] names) {
        this.key = type;
        this.uris = uris;
        this.labels = names;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ActionFilterCreator.writeActionFilterToParcel(this, parcel);
    }
}
