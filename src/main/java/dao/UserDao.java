package dao;

import androidx.room.Dao;

/**
 * Room DAO of AppDatabase (accessor userDao()); no query of it is called here.
 */
@Dao
public interface UserDao {
}
