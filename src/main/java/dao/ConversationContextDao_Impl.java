/*
 * Room's implementation of ConversationContextDao; the DAO declares no queries, so it keeps only
 * the database.
 */
package dao;

import androidx.room.RoomDatabase;

/**
 * Room implementation of ConversationContextDao.
 */
public final class ConversationContextDao_Impl implements ConversationContextDao {
    private final RoomDatabase __db;

    public ConversationContextDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }
}
