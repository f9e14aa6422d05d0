/*
 * Immutable parcelable description of one search section: names, flags, weight, uri, feature
 * properties, scores and tag. writeToParcel delegates to SearchSectionCreator.write, and CREATOR
 * reads the same numbered fields back, so field numbering lives in that creator.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

public final class SearchSection extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SearchSection> CREATOR = new SearchSectionCreator();
    public final String name;
    public final String label;
    public final boolean flag;
    public final int weight;
    public final boolean primary;
    public final String uri;
    public final SectionFeature[] properties;
    /**
     * May be null; the writer then omits field 8 and the reader leaves scores null.
     */
    final int[] scores;
    public final String tag;

    SearchSection(String name, String label, boolean flag, int weight, boolean primary, String uri, SectionFeature[] properties, int[] scores, String tag) {
        this.name = name;
        this.label = label;
        this.flag = flag;
        this.weight = weight;
        this.primary = primary;
        this.uri = uri;
        this.properties = properties;
        this.scores = scores;
        this.tag = tag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        SearchSectionCreator.write(this, parcel, flags);
    }
}
