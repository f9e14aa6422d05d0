/*
 * Stand-in for a Firebase type (the Firebase client libraries need Google Play services and
 * Google's servers). Only the members the app's bundled client code uses, under the names it uses
 * them by.
 */
package com.google.firebase.appindexing.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.raltalix.nativeX.AbstractSafeParcelable;
import com.raltalix.nativeX.AccountScore;
import com.raltalix.nativeX.Indexable;
import com.raltalix.nativeX.ThingCreator;

/**
 * A thing to index: its properties, its score, its id and its type.
 */
public final class Thing extends AbstractSafeParcelable implements Indexable {
    public static final Parcelable.Creator<Thing> CREATOR = new ThingCreator();
    public final int versionCode;
    public final Bundle properties;
    public final AccountScore score;
    public final String id;
    public final String type;

    public Thing(int versionCode, Bundle properties, AccountScore score, String id, String type) {
        this.versionCode = versionCode;
        this.properties = properties;
        this.score = score;
        this.id = id;
        this.type = type;
    }

    public Thing(Bundle properties, AccountScore score, String id, String type) {
        this(10, properties, score, id, type);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ThingCreator.writeThingToParcel(this, dest, flags);
    }
}
