package dao;

import androidx.room.Dao;

/**
 * Room DAO of AppDatabase (accessor conversationContextDao()); no query of it is called here.
 */
@Dao
public interface ConversationContextDao {
}
