package dao;

import androidx.room.Dao;

/**
 * Room DAO of AppDatabase (accessor translationDao()); no query of it is called here.
 */
@Dao
public interface TranslationDao {
}
