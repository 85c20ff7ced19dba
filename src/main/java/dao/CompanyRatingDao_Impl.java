/*
 * Room's implementation of CompanyRatingDao; it only keeps the database, as the DAO declares no
 * queries.
 */
package dao;

import androidx.room.RoomDatabase;

/**
 * Room implementation of CompanyRatingDao.
 */
public final class CompanyRatingDao_Impl implements CompanyRatingDao {
    private final RoomDatabase __db;

    public CompanyRatingDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }
}
