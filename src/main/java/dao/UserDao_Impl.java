/*
 * Room's UserDao implementation, keeping just the database since no queries are declared.
 */
package dao;

import androidx.room.RoomDatabase;

/**
 * Room implementation of UserDao.
 */
public final class UserDao_Impl implements UserDao {
    private final RoomDatabase __db;

    public UserDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }
}
