package dao;

import androidx.room.Dao;

/**
 * Room DAO of AppDatabase (accessor viewsDao()); no query of it is called here.
 */
@Dao
public interface ViewsDao {
}
