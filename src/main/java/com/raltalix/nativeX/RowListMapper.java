package com.raltalix.nativeX;

import io.realm.internal.UncheckedRow;

/**
 * Same row mapping as {@link RowObjectMapper}, built on a {@link RowListIterable}.
 */
final class RowListMapper extends RowListIterable {
    final RowMapperHolder holder;

    @Override
    protected final Object mapRow(UncheckedRow row) {
        return holder.realm.get(holder.clazz, holder.className, row);
    }

    RowListMapper(RowMapperHolder holder, int columnIndex) {
        // columnIndex goes only to RowListIterable; the row mapping matches RowObjectMapper.
        super(holder.table, columnIndex);
        this.holder = holder;
    }
}
