/*
 * Parcelable record of one usage of a document: its id, timestamp, usage type, source, extra
 * contents, pinned flag, rank and status. writeToParcel delegates to UsageInfoCreator.write, whose
 * reader restores the same fields through CREATOR.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public final class UsageInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UsageInfo> CREATOR = new UsageInfoCreator();
    final DocumentId documentId;
    final long timestamp;
    /**
     * Not final, unlike documentId and timestamp; rank and status can also change after
     * construction.
     */
    int usageType;
    public final String source;
    final DocumentContents extra;
    final boolean pinned;
    int rank;

    int status;

    UsageInfo(DocumentId documentId, long timestamp, int usageType, String source, DocumentContents extra, boolean pinned, int rank, int status) {
        this.documentId = documentId;
        this.timestamp = timestamp;
        this.usageType = usageType;
        this.source = source;
        this.extra = extra;
        this.pinned = pinned;
        this.rank = rank;
        this.status = status;
    }

    @Override
    public final String toString() {
        // Shows only documentId, timestamp, usageType and status; source, extra, pinned and rank
        // are left out. Locale.US keeps the digits in plain ASCII whatever the device locale.
        return String.format(Locale.US, "UsageInfo[documentId=%s, timestamp=%d, usageType=%d, status=%d]",
                new Object[]{this.documentId, Long.valueOf(this.timestamp), Integer.valueOf(this.usageType), Integer.valueOf(this.status)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        UsageInfoCreator.write(this, parcel, flags);
    }

}
