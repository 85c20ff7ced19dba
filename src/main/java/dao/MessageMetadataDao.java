package dao;

import androidx.room.Dao;

/**
 * Room DAO of AppDatabase (accessor messageMetadataDao()); no query of it is called here.
 */
@Dao
public interface MessageMetadataDao {
}
