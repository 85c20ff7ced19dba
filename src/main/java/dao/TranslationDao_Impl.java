/*
 * Room's TranslationDao implementation; with no queries declared, it holds only the database.
 */
package dao;

import androidx.room.RoomDatabase;

/**
 * Room implementation of TranslationDao.
 */
public final class TranslationDao_Impl implements TranslationDao {
    private final RoomDatabase __db;

    public TranslationDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }
}
