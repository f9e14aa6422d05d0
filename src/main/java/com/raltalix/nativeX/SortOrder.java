/*
 * Direction of a sort; ASCENDING and DESCENDING are its only values.
 */
package com.raltalix.nativeX;

public enum SortOrder {
    ASCENDING,
    DESCENDING
}
