/*
 * Room's implementation of SynchronizationDao; the DAO has no queries, so only the database is
 * kept.
 */
package dao;

import androidx.room.RoomDatabase;

/**
 * Room implementation of SynchronizationDao.
 */
public final class SynchronizationDao_Impl implements SynchronizationDao {
    private final RoomDatabase __db;

    public SynchronizationDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }
}
