/*
 * A parcelable of indexing flags plus an optional title, url and payload for an action.
 * DetailsCreator marshals it in both directions.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How an action is indexed: its type (version: 1 index, 2 remove), whether it is enabled and
 * active, and an optional title, url and payload.
 */
public final class ActionMetadata extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ActionMetadata> CREATOR = new DetailsCreator();
    /**
     * Unlike the other fields it is not final, so code in this package can change it after
     * construction.
     */
    int version;
    final boolean enabled;
    final String title;
    final String url;
    /**
     * Held by reference, not copied.
     */
    final byte[] payload;
    final boolean active;

    public ActionMetadata(int version, boolean enabled, String title, String url, byte[] payload, boolean active) {
        this.version = version;
        this.enabled = enabled;
        this.title = title;
        this.url = url;
        this.payload = payload;
        this.active = active;
    }

    /**
     * The minimal form: version 0, no title, url or payload, and not active; only the enabled flag
     * is chosen.
     */
    public ActionMetadata(boolean enabled) {
        this(0, enabled, null, null, null, false);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        DetailsCreator.writeDetailsToParcel(this, dest);
    }
}
