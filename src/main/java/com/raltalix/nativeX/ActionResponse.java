/*
 * The parcelable delivered to ActionCallback.onResponse as transaction 2, carrying the outcome
 * status, the usages found and their values. ActionResponseCreator marshals it in both directions.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.List;

/**
 * What the action service answers a search with: its status, the usages found and their values.
 */
public final class ActionResponse extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ActionResponse> CREATOR = new ActionResponseCreator();
    final Status status;
    /**
     * The list and the array are kept by reference exactly as received.
     */
    final List<UsageInfo> usageInfos;
    final String[] values;

    public ActionResponse(Status status, List<UsageInfo> usageInfos, String[] values) {
        this.status = status;
        this.usageInfos = usageInfos;
        this.values = values;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ActionResponseCreator.write(this, dest, flags);
    }
}
