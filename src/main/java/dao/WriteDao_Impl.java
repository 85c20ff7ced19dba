/*
 * Room's WriteDao implementation, storing just the database because no queries are declared.
 */
package dao;

import androidx.room.RoomDatabase;

/**
 * Room implementation of WriteDao.
 */
public final class WriteDao_Impl implements WriteDao {
    private final RoomDatabase __db;

    public WriteDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }
}
