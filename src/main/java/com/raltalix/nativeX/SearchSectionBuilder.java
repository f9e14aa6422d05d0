/*
 * Collects settings for a search section: the name is fixed at construction, weight starts at 1,
 * matching the reader's default, and properties start as an empty list.
 */
package com.raltalix.nativeX;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public final class SearchSectionBuilder {
        final String mName;
        String label;
        int weight;
        final List<SectionFeature> properties;
        boolean flag;
        boolean primary;
        String tag;
        BitSet bits;

        public SearchSectionBuilder(String mName) {
            this.mName = mName;
            this.weight = 1;
            this.properties = new ArrayList<>();
        }
    }
