/*
 * Room's implementation of MessageMetadataDao; it stores the database alone, as no queries are
 * declared.
 */
package dao;

import androidx.room.RoomDatabase;

/**
 * Room implementation of MessageMetadataDao.
 */
public final class MessageMetadataDao_Impl implements MessageMetadataDao {
    private final RoomDatabase __db;

    public MessageMetadataDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }
}
