/*
 * Runs ConversationDao's read-state update as one prepared UPDATE inside a transaction, reusing a
 * single SharedSQLiteStatement that each call acquires and then releases.
 */
package conversation;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room implementation of ConversationDao over the database's Conversation table.
 */
public final class ConversationDao_Impl implements ConversationDao {
    private final RoomDatabase __db;

    private final SharedSQLiteStatement __preparedStmtOfUpdateIsRead;

    public ConversationDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__preparedStmtOfUpdateIsRead = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE Conversation SET isRead = ? WHERE id = ?";
                return _query;
            }
        };
    }

    @Override
    public int updateIsRead(final boolean isRead, final String id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsRead.acquire();
        int _argIndex = 1;
        // SQLite has no boolean type, so true is bound as 1 and false as 0.
        final int _tmp = isRead ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // A null id binds NULL, and `id = NULL` matches no row, so the call then returns 0.
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Released after the transaction ends, even when the update throws, so that the next
            // call can acquire the shared statement.
            __preparedStmtOfUpdateIsRead.release(_stmt);
        }
    }
}
