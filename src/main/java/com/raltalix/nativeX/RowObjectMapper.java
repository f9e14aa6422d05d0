package com.raltalix.nativeX;

import io.realm.internal.UncheckedRow;

/** Maps each {@code UncheckedRow} to an object via {@link BaseRealm#get}. */
final class RowObjectMapper extends RowObjectIterable {

    final RowMapperHolder holder;

    @Override
    protected final Object mapRow(UncheckedRow row) {
        // Each row is resolved through the holder's realm, using its class and class name.
        return holder.realm.get(holder.clazz, holder.className, row);
    }

    RowObjectMapper(RowMapperHolder holder) {
        super(holder.table);
        this.holder = holder;
    }
}
