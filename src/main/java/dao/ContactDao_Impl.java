/*
 * Room's implementation of ContactDao; with no queries declared, it only holds the database.
 */
package dao;

import androidx.room.RoomDatabase;

/**
 * Room implementation of ContactDao.
 */
public final class ContactDao_Impl implements ContactDao {
    private final RoomDatabase __db;

    public ContactDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }
}
