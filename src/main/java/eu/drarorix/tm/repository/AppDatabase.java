/*
 * Abstract Room database that exposes twelve DAO accessors, one for each DAO type imported here.
 * Callers reach companies, ratings, users, messages, conversations, translations, contacts and
 * synchronization data only through these methods. The concrete database instance supplies each
 * DAO. ConversationDao comes from a different package than the others.
 */
package eu.drarorix.tm.repository;

import androidx.room.RoomDatabase;

import conversation.ConversationDao;

import dao.CompanyDao;
import dao.CompanyRatingDao;
import dao.ContactDao;
import dao.ConversationContextDao;
import dao.MessageDao;
import dao.MessageMetadataDao;
import dao.SynchronizationDao;
import dao.TranslationDao;
import dao.UserDao;
import dao.ViewsDao;
import dao.WriteDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract CompanyDao companyDao();

    public abstract MessageMetadataDao messageMetadataDao();

    public abstract UserDao userDao();

    public abstract SynchronizationDao synchronizationDao();

    public abstract MessageDao messageDao();

    public abstract ConversationContextDao conversationContextDao();

    public abstract TranslationDao translationDao();

    public abstract ViewsDao viewsDao();

    public abstract CompanyRatingDao companyRatingDao();

    public abstract WriteDao writeDao();

    public abstract ConversationDao conversationDao();

    public abstract ContactDao contactDao();
}
