/*
 * Room's MessageDao implementation, holding just the database because the DAO declares no queries.
 */
package dao;

import androidx.room.RoomDatabase;

/**
 * Room implementation of MessageDao.
 */
public final class MessageDao_Impl implements MessageDao {
    private final RoomDatabase __db;

    public MessageDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }
}
