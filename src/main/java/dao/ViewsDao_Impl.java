/*
 * Room's ViewsDao implementation; it holds only the database, as the DAO has no queries.
 */
package dao;

import androidx.room.RoomDatabase;

/**
 * Room implementation of ViewsDao.
 */
public final class ViewsDao_Impl implements ViewsDao {
    private final RoomDatabase __db;

    public ViewsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }
}
