/*
 * Fixed table of ten search field names, indexed by position. getName maps an index to its name,
 * such as 3 to intent_action, and the static block also builds the reverse name-to-index map.
 */
package com.raltalix.nativeX;

import java.util.HashMap;
import java.util.Map;

public final class SearchFieldNames {

    private static final String[] FIELD_NAMES = new String[]{"text1", "text2", "icon", "intent_action", "intent_data", "intent_data_id", "intent_extra_data", "suggest_large_icon", "intent_activity", "thing_proto"};
    private static final Map<String, Integer> FIELD_INDEXES;

    static {
        FIELD_INDEXES = new HashMap<>(FIELD_NAMES.length);

        for(int i = 0; i < FIELD_NAMES.length; ++i) {
            FIELD_INDEXES.put(FIELD_NAMES[i], Integer.valueOf(i));
        }

    }

    public static String getName(int index) {
        // Out-of-range input gives null rather than an exception: -1 and 10 both return null.
        return index >= 0 && index < FIELD_NAMES.length?FIELD_NAMES[index]:null;
    }
}
