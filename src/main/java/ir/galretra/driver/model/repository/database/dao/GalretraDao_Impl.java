/*
 * Deletes every row of active_trips inside a transaction. The constructor builds a reusable
 * statement holder whose SQL comes from createQuery, and clearAll acquires the statement, runs it
 * and releases it.
 */
package ir.galretra.driver.model.repository.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * GalretraDao over the active_trips table. The DELETE statement is compiled once and shared
 * between calls.
 */
public final class GalretraDao_Impl implements GalretraDao {
    private final RoomDatabase __db;

    private final SharedSQLiteStatement __preparedStmtOfClearAll;

    public GalretraDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM active_trips";
                return _query;
            }
        };
    }

    @Override
    public void clearAll() {
        // Throws when called from inside a suspending Room transaction, where this blocking call
        // must not run.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran, so an exception rolls
            // the delete back. release then returns the statement for the next call.
            __db.endTransaction();
            __preparedStmtOfClearAll.release(_stmt);
        }
    }
}
