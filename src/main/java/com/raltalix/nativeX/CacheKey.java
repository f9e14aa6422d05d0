/*
 * Identifies a cached value by name and shared flag, so it can serve as a map key. Two keys are
 * equal when their flags match and their names are equal or both null.
 */
package com.raltalix.nativeX;

public final class CacheKey {
    public final String name;
    public final boolean isShared;

    CacheKey(String name, boolean isShared) {
        this.name = name;
        this.isShared = isShared;
    }

    /**
     * A key never equals an instance of a different class, even a subclass, because the classes
     * are compared exactly.
     */
    public final boolean equals(Object o) {
        boolean result = true;
        if(this != o) {
            if(o != null && this.getClass() == o.getClass()) {
                CacheKey cacheKey = (CacheKey)o;
                if(this.isShared != cacheKey.isShared) {
                    result = false;
                } else if(this.name != null) {
                    result = this.name.equals(cacheKey.name);
                } else if(cacheKey.name != null) {
                    result = false;
                }
            } else {
                result = false;
            }
        }

        return result;
    }

    public final int hashCode() {
        // For example, a null name with isShared true hashes to 0 * 31 + 1 = 1.
        return (this.name != null?this.name.hashCode():0) * 31 + (this.isShared?1:0);
    }

}
