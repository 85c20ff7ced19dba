package dao;

import androidx.room.Dao;

/**
 * Room DAO of AppDatabase (accessor contactDao()); no query of it is called here.
 */
@Dao
public interface ContactDao {
}
