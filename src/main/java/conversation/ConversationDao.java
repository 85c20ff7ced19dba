package conversation;

import androidx.room.Dao;
import androidx.room.Query;

/**
 * Room DAO of the Conversation table: the read state of a conversation.
 */
@Dao
public interface ConversationDao {
    /** Sets isRead of the conversation rows with this id; returns the number of rows changed. */
    @Query("UPDATE Conversation SET isRead = ? WHERE id = ?")
    int updateIsRead(boolean isRead, String id);
}
