package dao;

import androidx.room.Dao;

/**
 * Room DAO of AppDatabase (accessor synchronizationDao()); no query of it is called here.
 */
@Dao
public interface SynchronizationDao {
}
