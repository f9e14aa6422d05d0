/*
 * Callers implement execute and pass it to Database.executeTransaction; DatabaseTest shows that a
 * throw from execute rolls back the transaction and propagates to the caller.
 */
package com.raltalix.nativeX;

/**
 * Work that Database.executeTransaction runs inside one transaction.
 */
public interface TransactionCallback {
    void execute(Database database);
}
