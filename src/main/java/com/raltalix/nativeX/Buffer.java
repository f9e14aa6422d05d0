package com.raltalix.nativeX;

import java.util.Collection;

/** A collection of buffered elements. */
public interface Buffer<T>
{
    /** Adds an element. */
    void add(T element);

    /** Returns the buffered items. */
    Collection<T> getItems();

    /**
     * Each implementation defines this; no contract here ties it to getItems().
     */
    boolean isEmpty();
}
