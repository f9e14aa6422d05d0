/*
 * Read-only list view over the objects a query returned; deleteAll removes each one from the
 * Database and then empties the list.
 */
package com.raltalix.nativeX;

import java.util.AbstractList;
import java.util.List;

/**
 * The objects a query found, in its order. A snapshot: later changes to the store do not show.
 */
public final class QueryResult<E> extends AbstractList<E> {

    private final Database database;
    private final List<E> items;

    QueryResult(Database database, List<E> items) {
        this.database = database;
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    public E first() {
        // first and last throw IndexOutOfBoundsException on an empty result, which is why
        // findFirst checks isEmpty first.
        return items.get(0);
    }

    public E last() {
        return items.get(items.size() - 1);
    }

    /**
     * Removes every object of this result from the store.
     */
    public void deleteAll() {
        for (E item : items) {
            database.remove(item);
        }
        // The list given to the constructor must support clear; afterwards size is 0.
        items.clear();
    }
}
