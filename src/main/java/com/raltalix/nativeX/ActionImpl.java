/*
 * A parcelable record of one user action and its indexing metadata, sent as an array through the
 * action service's indexActions call. ActionCreator reads it through CREATOR and writes it from
 * writeToParcel.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user action to index: what was done (name, description), where (url, webUrl), how it is
 * indexed, and its id.
 */
public final class ActionImpl extends AbstractSafeParcelable implements Document {
    public static final Parcelable.Creator<ActionImpl> CREATOR = new ActionCreator();
    final String name;
    final String description;
    final String url;
    final String webUrl;
    final ActionMetadata metadata;
    final String id;

    /**
     * Every argument is stored as given; null strings or null metadata are not rejected here.
     */
    public ActionImpl(String name, String description, String url, String webUrl, ActionMetadata metadata, String id) {
        this.name = name;
        this.description = description;
        this.url = url;
        this.webUrl = webUrl;
        this.metadata = metadata;
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ActionCreator.writeAction(this, dest, flags);
    }
}
