/*
 * Supplies the concrete Room database: it creates, checks and opens an SQLite schema of twelve
 * tables and hands out one shared instance of each DAO. Room's open helper drives the delegate
 * built in createOpenHelper. createAllTables runs on a fresh file, onPreMigrate and
 * onValidateSchema run around upgrades, and onOpen runs on every open to publish the connection
 * and start change tracking. The invalidation tracker is given the same twelve table names that
 * clearAllTables empties and dropAllTables removes, so observers hear about writes to any of them.
 * The DAO getters build their implementations lazily against this instance and cache them in
 * volatile fields.
 */
package eu.drarorix.tm.repository;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import conversation.ConversationDao;
import conversation.ConversationDao_Impl;

import dao.CompanyDao;
import dao.CompanyDao_Impl;
import dao.CompanyRatingDao;
import dao.CompanyRatingDao_Impl;
import dao.ContactDao;
import dao.ContactDao_Impl;
import dao.ConversationContextDao;
import dao.ConversationContextDao_Impl;
import dao.MessageDao;
import dao.MessageDao_Impl;
import dao.MessageMetadataDao;
import dao.MessageMetadataDao_Impl;
import dao.SynchronizationDao;
import dao.SynchronizationDao_Impl;
import dao.TranslationDao;
import dao.TranslationDao_Impl;
import dao.UserDao;
import dao.UserDao_Impl;
import dao.ViewsDao;
import dao.ViewsDao_Impl;
import dao.WriteDao;
import dao.WriteDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * All table work is handed to the base class and to the DAO implementations, which receive this
 * instance. The four lists of table names (tracker, create, clear, drop) are kept in matching
 * order and must be changed together when a table is added or removed.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each field caches the single DAO returned by its getter. It stays null until the first call,
     * and volatile lets a thread that skips the lock still see a fully built object. The fields
     * are public, so anything assigned here from outside takes the getter's place.
     */
    public volatile CompanyDao _companyDao;
    public volatile CompanyRatingDao _companyRatingDao;
    public volatile ContactDao _contactDao;
    public volatile ViewsDao _viewsDao;
    public volatile ConversationContextDao _conversationContextDao;
    public volatile MessageMetadataDao _messageMetadataDao;
    public volatile MessageDao _messageDao;
    public volatile SynchronizationDao _synchronizationDao;
    public volatile TranslationDao _translationDao;
    public volatile UserDao _userDao;
    public volatile ConversationDao _conversationDao;
    public volatile WriteDao _writeDao;

    /**
     * Room calls this once while building the database, and the tracker it returns is what later
     * tells query observers which tables changed.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because no table here has a shadow table and no view is declared, so
        // each name below is tracked as itself.
        final HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // These twelve names must match the real tables exactly. A table left out here would still
        // accept writes, but observers of it would never be notified.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "Company", "CompanyRating", "ConversationContext", "User", "Conversation", "Message", "Contact", "Synchronization", "MessageMetadata", "Translation", "Consultant", "File");
    }

    /**
     * Deletes every row of every table in one transaction; the tables themselves stay. Off the
     * main thread only, like every other database access.
     */
    @Override
    public void clearAllTables() {
        // This throws an IllegalStateException when called on the main thread, unless the database
        // was built to allow main-thread queries.
        super.assertNotMainThread();
        // The writable connection is taken before the transaction so that the finally block below
        // can checkpoint and vacuum on the same handle.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Going through the base class rather than _db keeps Room's own transaction
            // bookkeeping and the invalidation tracker in step with these deletes.
            super.beginTransaction();
            // Delete order does not matter, because onValidateSchema expects no foreign keys on
            // any table. Only rows are removed: for the AUTOINCREMENT tables SQLite keeps its
            // sequence counters, so a table whose highest localId was 57 gives the next inserted
            // row 58, not 1.
            _db.execSQL("DELETE FROM `Company`");
            _db.execSQL("DELETE FROM `CompanyRating`");
            _db.execSQL("DELETE FROM `ConversationContext`");
            _db.execSQL("DELETE FROM `User`");
            _db.execSQL("DELETE FROM `Conversation`");
            _db.execSQL("DELETE FROM `Message`");
            _db.execSQL("DELETE FROM `Contact`");
            _db.execSQL("DELETE FROM `Synchronization`");
            _db.execSQL("DELETE FROM `MessageMetadata`");
            _db.execSQL("DELETE FROM `Translation`");
            _db.execSQL("DELETE FROM `Consultant`");
            _db.execSQL("DELETE FROM `File`");
            // Only this mark makes endTransaction commit. If any DELETE throws first, the finally
            // block rolls every table back and none is left half cleared.
            super.setTransactionSuccessful();
        } finally {
            // This commits or rolls back and lets the invalidation tracker report the twelve
            // tables as changed to observers.
            super.endTransaction();
            // A full checkpoint copies the write-ahead log back into the main database file, so
            // the VACUUM that follows can shrink the file. The cursor is closed at once because
            // only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. When clearAllTables runs within an outer
            // transaction, endTransaction leaves that outer one open, so the vacuum is skipped and
            // the deleted rows stay as free pages.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * The delegate passed to RoomOpenHelper holds every schema step, and the helper picks among
     * them by comparing the version on disk with the 8 given here. Raising that number requires a
     * migration or destructive fallback in the database configuration.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper( DatabaseConfiguration configuration) {
        // The first string after the delegate is the identity hash that createAllTables stores,
        // and on open RoomOpenHelper checks that the stored value equals it. Changing the schema
        // without changing both places makes the database refuse to open.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
            // This runs only for a database file that has no tables yet. "IF NOT EXISTS" keeps
            // each statement harmless if a table is already there.
            @Override
            public void createAllTables( SupportSQLiteDatabase _db) {
                // Company's key is id without AUTOINCREMENT, so callers supply it. Of the four
                // address columns, only address_country is NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Company` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `nameSearch` TEXT NOT NULL, `lastUpdateDate` INTEGER NOT NULL, `address_country` TEXT NOT NULL, `address_postCode` TEXT, `address_locality` TEXT, `address_street` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CompanyRating` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `companyId` INTEGER NOT NULL, `receiver` TEXT NOT NULL, `rating1` INTEGER NOT NULL, `rating2` INTEGER NOT NULL, `rating3` INTEGER NOT NULL, `rating4` INTEGER NOT NULL, `rating5` INTEGER NOT NULL, `paymentPaid` INTEGER, `paymentPaidWithDelay` INTEGER, `paymentUnpaid` INTEGER, `lastUpdateDate` INTEGER NOT NULL)");
                // The unique pair allows at most one rating row per companyId and receiver. A
                // second insert with the same pair violates the constraint unless the DAO's
                // conflict strategy replaces or ignores it.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CompanyRating_companyId_receiver` ON `CompanyRating` (`companyId`, `receiver`)");
                // Every column except localId is nullable, so a context row can be stored with
                // only some of its offer, freight, date and address fields filled.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ConversationContext` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `offerId` TEXT, `freightId` TEXT, `ownerCompanyId` INTEGER, `description` TEXT, `loadingDate` INTEGER, `unloadingDate` INTEGER, `requiredVehicleBodies` TEXT, `loadWeight` INTEGER, `loadingAddress_country` TEXT, `loadingAddress_postCode` TEXT, `loadingAddress_locality` TEXT, `loadingAddress_street` TEXT, `unloadingAddress_country` TEXT, `unloadingAddress_postCode` TEXT, `unloadingAddress_locality` TEXT, `unloadingAddress_street` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`accountId` INTEGER NOT NULL, `employeeId` INTEGER NOT NULL, `transId` TEXT NOT NULL, `companyId` INTEGER NOT NULL, `avatarUrl` TEXT, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `fullNameSearch` TEXT NOT NULL, `jobTitle` TEXT, `phone` TEXT, `email` TEXT, `lastUpdateDate` INTEGER NOT NULL, PRIMARY KEY(`accountId`))");
                // The same conversation id may appear once for each userId. The unique index below
                // enforces that, while localId stays the row key that other tables can point to.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Conversation` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `contextId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `interlocutorId` INTEGER NOT NULL, `lastMessageContent` TEXT NOT NULL, `lastModificationDate` INTEGER NOT NULL)");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Conversation_id_userId` ON `Conversation` (`id`, `userId`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `stanzaId` TEXT, `deliveryConfirmationId` TEXT, `content` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `conversationId` INTEGER NOT NULL, `senderId` INTEGER NOT NULL, `receiverId` INTEGER NOT NULL, `type` TEXT NOT NULL, `creationInDbDate` INTEGER NOT NULL, `receivedOrSentDate` INTEGER, `fromArchive` INTEGER NOT NULL, `metadataId` INTEGER, `fileId` INTEGER)");
                // Each creator may hold a given contactUserId only once, which the unique index on
                // the two columns enforces.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Contact` (`contactId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contactCreatorId` INTEGER NOT NULL, `contactUserId` INTEGER NOT NULL)");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Contact_contactCreatorId_contactUserId` ON `Contact` (`contactCreatorId`, `contactUserId`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Synchronization` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `currentUserId` INTEGER NOT NULL, `interlocutorId` INTEGER, `timestamp` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MessageMetadata` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `price` INTEGER NOT NULL, `currency` TEXT NOT NULL, `paymentPeriod` TEXT NOT NULL, `paymentPeriodDays` INTEGER NOT NULL, `quickPayAvailable` INTEGER NOT NULL, `quickPayProposed` INTEGER NOT NULL)");
                // Translation is keyed by the pair id and locale, so one id may have one text per
                // locale. Inserting the same pair again breaks the primary key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Translation` (`id` TEXT NOT NULL, `locale` TEXT NOT NULL, `translation` TEXT NOT NULL, PRIMARY KEY(`id`, `locale`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Consultant` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `transId` TEXT NOT NULL, `accountId` INTEGER, `firstName` TEXT, `lastName` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `File` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `size` INTEGER NOT NULL, `hash` TEXT NOT NULL)");
                // room_master_table holds a single row with id 42. INSERT OR REPLACE overwrites
                // it, so running this again only rewrites the hash.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c27febc0b02437dd5bedc2391a32c53e')");
            }

            // RoomOpenHelper calls this when it rebuilds the schema destructively. After the drops
            // it creates the tables again, and every row is lost.
            @Override
            public void dropAllTables( SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `Company`");
                _db.execSQL("DROP TABLE IF EXISTS `CompanyRating`");
                _db.execSQL("DROP TABLE IF EXISTS `ConversationContext`");
                _db.execSQL("DROP TABLE IF EXISTS `User`");
                _db.execSQL("DROP TABLE IF EXISTS `Conversation`");
                _db.execSQL("DROP TABLE IF EXISTS `Message`");
                _db.execSQL("DROP TABLE IF EXISTS `Contact`");
                _db.execSQL("DROP TABLE IF EXISTS `Synchronization`");
                _db.execSQL("DROP TABLE IF EXISTS `MessageMetadata`");
                _db.execSQL("DROP TABLE IF EXISTS `Translation`");
                _db.execSQL("DROP TABLE IF EXISTS `Consultant`");
                _db.execSQL("DROP TABLE IF EXISTS `File`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate( SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            // This runs on every open, after any creation or migration, so state set up here is
            // ready before the first DAO query.
            @Override
            public void onOpen( SupportSQLiteDatabase _db) {
                // Keeping this connection lets the base class answer later calls, such as whether
                // the database is open, without going back to the helper.
                mDatabase = _db;
                // The tracker must be set up here on the open connection, before any query runs.
                // Without it, observers built from the tracker would never see changes.
                internalInitInvalidationTracker(_db);
                // Callbacks are called in the order they were added. One that throws stops the
                // rest and fails the open.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Nothing needs to happen once migrations finish, because the FTS triggers removed in
            // onPreMigrate would belong only to FTS tables, and none are declared.
            @Override
            public void onPostMigrate( SupportSQLiteDatabase _db) {
            }

            // Dropping Room's FTS sync triggers before the migrations run keeps them from firing
            // on tables the migrations change. They are only recreated for FTS tables, and this
            // schema has none.
            @Override
            public void onPreMigrate( SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // RoomOpenHelper uses this result to check the schema it opens, and a false result
            // stops the open with the message built here. Each block describes one table as this
            // code expects it, reads the live table with TableInfo.read, compares the two, and
            // returns at the first mismatch, so at most one table is reported per failure.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema( SupportSQLiteDatabase _db) {
                // Each map's starting size equals its table's column count, here 8 for Company and
                // 14 for Message, so filling it never triggers a resize.
                final HashMap<String, TableInfo.Column> _columnsCompany = new HashMap<String, TableInfo.Column>(8);
                // In each Column, the first boolean is NOT NULL, and the number after it is the
                // column's position in the primary key: 1 for the first key column and 0 for any
                // other column.
                _columnsCompany.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsCompany.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsCompany.put("nameSearch", new TableInfo.Column("nameSearch", "TEXT", true, 0, null, 1));
                _columnsCompany.put("lastUpdateDate", new TableInfo.Column("lastUpdateDate", "INTEGER", true, 0, null, 1));
                _columnsCompany.put("address_country", new TableInfo.Column("address_country", "TEXT", true, 0, null, 1));
                // Passing false here must match the absence of NOT NULL in createAllTables. If the
                // two differ, validation fails with an Expected and Found dump of the table.
                _columnsCompany.put("address_postCode", new TableInfo.Column("address_postCode", "TEXT", false, 0, null, 1));
                _columnsCompany.put("address_locality", new TableInfo.Column("address_locality", "TEXT", false, 0, null, 1));
                _columnsCompany.put("address_street", new TableInfo.Column("address_street", "TEXT", false, 0, null, 1));
                // Empty foreign-key sets mean every live table must have no foreign keys either.
                // Adding one in a migration without adding it here makes the check fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysCompany = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCompany = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCompany = new TableInfo("Company", _columnsCompany, _foreignKeysCompany, _indicesCompany);
                // TableInfo.read asks SQLite for the table's columns, foreign keys and indices.
                // For a table that is absent it returns an empty description, which never equals
                // the expected one.
                final TableInfo _existingCompany = TableInfo.read(_db, "Company");
                // The Expected and Found strings in the message show both descriptions in full, so
                // a failing open names the exact column or index that differs.
                if (!_infoCompany.equals(_existingCompany)) {
                    return new RoomOpenHelper.ValidationResult(false, "Company(eu.drarorix.tm.repository.model.Company).\n"
                            + " Expected:\n" + _infoCompany + "\n"
                            + " Found:\n" + _existingCompany);
                }
                final HashMap<String, TableInfo.Column> _columnsCompanyRating = new HashMap<String, TableInfo.Column>(12);
                _columnsCompanyRating.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, 1));
                _columnsCompanyRating.put("companyId", new TableInfo.Column("companyId", "INTEGER", true, 0, null, 1));
                _columnsCompanyRating.put("receiver", new TableInfo.Column("receiver", "TEXT", true, 0, null, 1));
                _columnsCompanyRating.put("rating1", new TableInfo.Column("rating1", "INTEGER", true, 0, null, 1));
                _columnsCompanyRating.put("rating2", new TableInfo.Column("rating2", "INTEGER", true, 0, null, 1));
                _columnsCompanyRating.put("rating3", new TableInfo.Column("rating3", "INTEGER", true, 0, null, 1));
                _columnsCompanyRating.put("rating4", new TableInfo.Column("rating4", "INTEGER", true, 0, null, 1));
                _columnsCompanyRating.put("rating5", new TableInfo.Column("rating5", "INTEGER", true, 0, null, 1));
                _columnsCompanyRating.put("paymentPaid", new TableInfo.Column("paymentPaid", "INTEGER", false, 0, null, 1));
                _columnsCompanyRating.put("paymentPaidWithDelay", new TableInfo.Column("paymentPaidWithDelay", "INTEGER", false, 0, null, 1));
                _columnsCompanyRating.put("paymentUnpaid", new TableInfo.Column("paymentUnpaid", "INTEGER", false, 0, null, 1));
                _columnsCompanyRating.put("lastUpdateDate", new TableInfo.Column("lastUpdateDate", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCompanyRating = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCompanyRating = new HashSet<TableInfo.Index>(1);
                // The index is checked by its name, its uniqueness and its column order, so
                // renaming it or swapping companyId and receiver in createAllTables would fail
                // validation.
                _indicesCompanyRating.add(new TableInfo.Index("index_CompanyRating_companyId_receiver", true, Arrays.asList("companyId", "receiver")));
                final TableInfo _infoCompanyRating = new TableInfo("CompanyRating", _columnsCompanyRating, _foreignKeysCompanyRating, _indicesCompanyRating);
                final TableInfo _existingCompanyRating = TableInfo.read(_db, "CompanyRating");
                if (!_infoCompanyRating.equals(_existingCompanyRating)) {
                    return new RoomOpenHelper.ValidationResult(false, "CompanyRating(eu.drarorix.tm.repository.model.CompanyRating).\n"
                            + " Expected:\n" + _infoCompanyRating + "\n"
                            + " Found:\n" + _existingCompanyRating);
                }
                // ConversationContext has 17 columns: localId plus sixteen nullable ones, eight of
                // them the loading and unloading address parts.
                final HashMap<String, TableInfo.Column> _columnsConversationContext = new HashMap<String, TableInfo.Column>(17);
                _columnsConversationContext.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, 1));
                _columnsConversationContext.put("offerId", new TableInfo.Column("offerId", "TEXT", false, 0, null, 1));
                _columnsConversationContext.put("freightId", new TableInfo.Column("freightId", "TEXT", false, 0, null, 1));
                _columnsConversationContext.put("ownerCompanyId", new TableInfo.Column("ownerCompanyId", "INTEGER", false, 0, null, 1));
                _columnsConversationContext.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsConversationContext.put("loadingDate", new TableInfo.Column("loadingDate", "INTEGER", false, 0, null, 1));
                _columnsConversationContext.put("unloadingDate", new TableInfo.Column("unloadingDate", "INTEGER", false, 0, null, 1));
                _columnsConversationContext.put("requiredVehicleBodies", new TableInfo.Column("requiredVehicleBodies", "TEXT", false, 0, null, 1));
                _columnsConversationContext.put("loadWeight", new TableInfo.Column("loadWeight", "INTEGER", false, 0, null, 1));
                _columnsConversationContext.put("loadingAddress_country", new TableInfo.Column("loadingAddress_country", "TEXT", false, 0, null, 1));
                _columnsConversationContext.put("loadingAddress_postCode", new TableInfo.Column("loadingAddress_postCode", "TEXT", false, 0, null, 1));
                _columnsConversationContext.put("loadingAddress_locality", new TableInfo.Column("loadingAddress_locality", "TEXT", false, 0, null, 1));
                _columnsConversationContext.put("loadingAddress_street", new TableInfo.Column("loadingAddress_street", "TEXT", false, 0, null, 1));
                _columnsConversationContext.put("unloadingAddress_country", new TableInfo.Column("unloadingAddress_country", "TEXT", false, 0, null, 1));
                _columnsConversationContext.put("unloadingAddress_postCode", new TableInfo.Column("unloadingAddress_postCode", "TEXT", false, 0, null, 1));
                _columnsConversationContext.put("unloadingAddress_locality", new TableInfo.Column("unloadingAddress_locality", "TEXT", false, 0, null, 1));
                _columnsConversationContext.put("unloadingAddress_street", new TableInfo.Column("unloadingAddress_street", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysConversationContext = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesConversationContext = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoConversationContext = new TableInfo("ConversationContext", _columnsConversationContext, _foreignKeysConversationContext, _indicesConversationContext);
                final TableInfo _existingConversationContext = TableInfo.read(_db, "ConversationContext");
                if (!_infoConversationContext.equals(_existingConversationContext)) {
                    return new RoomOpenHelper.ValidationResult(false, "ConversationContext(eu.drarorix.tm.repository.model.ConversationContext).\n"
                            + " Expected:\n" + _infoConversationContext + "\n"
                            + " Found:\n" + _existingConversationContext);
                }
                // User's key is accountId, supplied by the caller as in Company.
                final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(12);
                _columnsUser.put("accountId", new TableInfo.Column("accountId", "INTEGER", true, 1, null, 1));
                _columnsUser.put("employeeId", new TableInfo.Column("employeeId", "INTEGER", true, 0, null, 1));
                _columnsUser.put("transId", new TableInfo.Column("transId", "TEXT", true, 0, null, 1));
                _columnsUser.put("companyId", new TableInfo.Column("companyId", "INTEGER", true, 0, null, 1));
                _columnsUser.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, 1));
                _columnsUser.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
                _columnsUser.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
                _columnsUser.put("fullNameSearch", new TableInfo.Column("fullNameSearch", "TEXT", true, 0, null, 1));
                _columnsUser.put("jobTitle", new TableInfo.Column("jobTitle", "TEXT", false, 0, null, 1));
                _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
                _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
                _columnsUser.put("lastUpdateDate", new TableInfo.Column("lastUpdateDate", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
                final TableInfo _existingUser = TableInfo.read(_db, "User");
                if (!_infoUser.equals(_existingUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "User(eu.drarorix.tm.repository.model.User).\n"
                            + " Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser);
                }
                final HashMap<String, TableInfo.Column> _columnsConversation = new HashMap<String, TableInfo.Column>(8);
                _columnsConversation.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, 1));
                _columnsConversation.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
                _columnsConversation.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, 1));
                _columnsConversation.put("contextId", new TableInfo.Column("contextId", "INTEGER", true, 0, null, 1));
                _columnsConversation.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                _columnsConversation.put("interlocutorId", new TableInfo.Column("interlocutorId", "INTEGER", true, 0, null, 1));
                _columnsConversation.put("lastMessageContent", new TableInfo.Column("lastMessageContent", "TEXT", true, 0, null, 1));
                _columnsConversation.put("lastModificationDate", new TableInfo.Column("lastModificationDate", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysConversation = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesConversation = new HashSet<TableInfo.Index>(1);
                // The index must list id before userId, matching the CREATE UNIQUE INDEX statement
                // in createAllTables.
                _indicesConversation.add(new TableInfo.Index("index_Conversation_id_userId", true, Arrays.asList("id", "userId")));
                final TableInfo _infoConversation = new TableInfo("Conversation", _columnsConversation, _foreignKeysConversation, _indicesConversation);
                final TableInfo _existingConversation = TableInfo.read(_db, "Conversation");
                if (!_infoConversation.equals(_existingConversation)) {
                    return new RoomOpenHelper.ValidationResult(false, "Conversation(eu.drarorix.tm.repository.model.Conversation).\n"
                            + " Expected:\n" + _infoConversation + "\n"
                            + " Found:\n" + _existingConversation);
                }
                final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(14);
                _columnsMessage.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, 1));
                _columnsMessage.put("stanzaId", new TableInfo.Column("stanzaId", "TEXT", false, 0, null, 1));
                _columnsMessage.put("deliveryConfirmationId", new TableInfo.Column("deliveryConfirmationId", "TEXT", false, 0, null, 1));
                _columnsMessage.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                _columnsMessage.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, 1));
                _columnsMessage.put("conversationId", new TableInfo.Column("conversationId", "INTEGER", true, 0, null, 1));
                _columnsMessage.put("senderId", new TableInfo.Column("senderId", "INTEGER", true, 0, null, 1));
                _columnsMessage.put("receiverId", new TableInfo.Column("receiverId", "INTEGER", true, 0, null, 1));
                _columnsMessage.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsMessage.put("creationInDbDate", new TableInfo.Column("creationInDbDate", "INTEGER", true, 0, null, 1));
                _columnsMessage.put("receivedOrSentDate", new TableInfo.Column("receivedOrSentDate", "INTEGER", false, 0, null, 1));
                _columnsMessage.put("fromArchive", new TableInfo.Column("fromArchive", "INTEGER", true, 0, null, 1));
                _columnsMessage.put("metadataId", new TableInfo.Column("metadataId", "INTEGER", false, 0, null, 1));
                _columnsMessage.put("fileId", new TableInfo.Column("fileId", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMessage = new TableInfo("Message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
                final TableInfo _existingMessage = TableInfo.read(_db, "Message");
                if (!_infoMessage.equals(_existingMessage)) {
                    return new RoomOpenHelper.ValidationResult(false, "Message(eu.drarorix.tm.repository.model.Message).\n"
                            + " Expected:\n" + _infoMessage + "\n"
                            + " Found:\n" + _existingMessage);
                }
                // Contact's key column is contactId rather than localId, so it has primary-key
                // position 1 here.
                final HashMap<String, TableInfo.Column> _columnsContact = new HashMap<String, TableInfo.Column>(3);
                _columnsContact.put("contactId", new TableInfo.Column("contactId", "INTEGER", true, 1, null, 1));
                _columnsContact.put("contactCreatorId", new TableInfo.Column("contactCreatorId", "INTEGER", true, 0, null, 1));
                _columnsContact.put("contactUserId", new TableInfo.Column("contactUserId", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysContact = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesContact = new HashSet<TableInfo.Index>(1);
                _indicesContact.add(new TableInfo.Index("index_Contact_contactCreatorId_contactUserId", true, Arrays.asList("contactCreatorId", "contactUserId")));
                final TableInfo _infoContact = new TableInfo("Contact", _columnsContact, _foreignKeysContact, _indicesContact);
                final TableInfo _existingContact = TableInfo.read(_db, "Contact");
                if (!_infoContact.equals(_existingContact)) {
                    return new RoomOpenHelper.ValidationResult(false, "Contact(eu.drarorix.tm.repository.model.Contact).\n"
                            + " Expected:\n" + _infoContact + "\n"
                            + " Found:\n" + _existingContact);
                }
                final HashMap<String, TableInfo.Column> _columnsSynchronization = new HashMap<String, TableInfo.Column>(4);
                _columnsSynchronization.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, 1));
                _columnsSynchronization.put("currentUserId", new TableInfo.Column("currentUserId", "INTEGER", true, 0, null, 1));
                _columnsSynchronization.put("interlocutorId", new TableInfo.Column("interlocutorId", "INTEGER", false, 0, null, 1));
                _columnsSynchronization.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSynchronization = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSynchronization = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSynchronization = new TableInfo("Synchronization", _columnsSynchronization, _foreignKeysSynchronization, _indicesSynchronization);
                final TableInfo _existingSynchronization = TableInfo.read(_db, "Synchronization");
                if (!_infoSynchronization.equals(_existingSynchronization)) {
                    return new RoomOpenHelper.ValidationResult(false, "Synchronization(eu.drarorix.tm.repository.model.Synchronization).\n"
                            + " Expected:\n" + _infoSynchronization + "\n"
                            + " Found:\n" + _existingSynchronization);
                }
                final HashMap<String, TableInfo.Column> _columnsMessageMetadata = new HashMap<String, TableInfo.Column>(7);
                _columnsMessageMetadata.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, 1));
                _columnsMessageMetadata.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, 1));
                _columnsMessageMetadata.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, 1));
                _columnsMessageMetadata.put("paymentPeriod", new TableInfo.Column("paymentPeriod", "TEXT", true, 0, null, 1));
                _columnsMessageMetadata.put("paymentPeriodDays", new TableInfo.Column("paymentPeriodDays", "INTEGER", true, 0, null, 1));
                _columnsMessageMetadata.put("quickPayAvailable", new TableInfo.Column("quickPayAvailable", "INTEGER", true, 0, null, 1));
                _columnsMessageMetadata.put("quickPayProposed", new TableInfo.Column("quickPayProposed", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMessageMetadata = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMessageMetadata = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMessageMetadata = new TableInfo("MessageMetadata", _columnsMessageMetadata, _foreignKeysMessageMetadata, _indicesMessageMetadata);
                final TableInfo _existingMessageMetadata = TableInfo.read(_db, "MessageMetadata");
                if (!_infoMessageMetadata.equals(_existingMessageMetadata)) {
                    return new RoomOpenHelper.ValidationResult(false, "MessageMetadata(eu.drarorix.tm.repository.model.MessageMetadata).\n"
                            + " Expected:\n" + _infoMessageMetadata + "\n"
                            + " Found:\n" + _existingMessageMetadata);
                }
                final HashMap<String, TableInfo.Column> _columnsTranslation = new HashMap<String, TableInfo.Column>(3);
                // Positions 1 and 2 record the key order (id, locale) from createAllTables.
                // Reversing the key in the CREATE statement would change the live order and fail
                // this comparison.
                _columnsTranslation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsTranslation.put("locale", new TableInfo.Column("locale", "TEXT", true, 2, null, 1));
                _columnsTranslation.put("translation", new TableInfo.Column("translation", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTranslation = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTranslation = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTranslation = new TableInfo("Translation", _columnsTranslation, _foreignKeysTranslation, _indicesTranslation);
                final TableInfo _existingTranslation = TableInfo.read(_db, "Translation");
                if (!_infoTranslation.equals(_existingTranslation)) {
                    return new RoomOpenHelper.ValidationResult(false, "Translation(eu.selmera.repo.room.model.Translation).\n"
                            + " Expected:\n" + _infoTranslation + "\n"
                            + " Found:\n" + _existingTranslation);
                }
                final HashMap<String, TableInfo.Column> _columnsConsultant = new HashMap<String, TableInfo.Column>(5);
                _columnsConsultant.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, 1));
                _columnsConsultant.put("transId", new TableInfo.Column("transId", "TEXT", true, 0, null, 1));
                _columnsConsultant.put("accountId", new TableInfo.Column("accountId", "INTEGER", false, 0, null, 1));
                _columnsConsultant.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
                _columnsConsultant.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysConsultant = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesConsultant = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoConsultant = new TableInfo("Consultant", _columnsConsultant, _foreignKeysConsultant, _indicesConsultant);
                final TableInfo _existingConsultant = TableInfo.read(_db, "Consultant");
                if (!_infoConsultant.equals(_existingConsultant)) {
                    return new RoomOpenHelper.ValidationResult(false, "Consultant(eu.drarorix.tm.repository.model.Consultant).\n"
                            + " Expected:\n" + _infoConsultant + "\n"
                            + " Found:\n" + _existingConsultant);
                }
                final HashMap<String, TableInfo.Column> _columnsFile = new HashMap<String, TableInfo.Column>(5);
                _columnsFile.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, 1));
                _columnsFile.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
                _columnsFile.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsFile.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
                _columnsFile.put("hash", new TableInfo.Column("hash", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFile = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFile = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFile = new TableInfo("File", _columnsFile, _foreignKeysFile, _indicesFile);
                final TableInfo _existingFile = TableInfo.read(_db, "File");
                if (!_infoFile.equals(_existingFile)) {
                    return new RoomOpenHelper.ValidationResult(false, "File(eu.drarorix.tm.repository.model.File).\n"
                            + " Expected:\n" + _infoFile + "\n"
                            + " Found:\n" + _existingFile);
                }
                // Reaching this line means all twelve tables matched, and a null message is enough
                // for a valid result.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "c27febc0b02437dd5bedc2391a32c53e", "bf9294d1b523b3eb963ba93266d6adc6");
        // build() rejects a null context with an IllegalArgumentException
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory from the configuration decides which SQLite implementation backs the helper.
        // With a null name, the standard Android helper keeps the database in memory.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Each DAO maps to an empty list, meaning none of the twelve needs a type converter supplied
     * at build time. Room checks this map against the converters handed to the builder.
     */
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // An entry is needed for each DAO that this class hands out, and all twelve are listed.
        _typeConvertersMap.put(ViewsDao.class, Collections.emptyList());
        _typeConvertersMap.put(ConversationContextDao.class, Collections.emptyList());
        _typeConvertersMap.put(MessageMetadataDao.class, Collections.emptyList());
        _typeConvertersMap.put(SynchronizationDao.class, Collections.emptyList());
        _typeConvertersMap.put(WriteDao.class, Collections.emptyList());
        _typeConvertersMap.put(CompanyDao.class, Collections.emptyList());
        _typeConvertersMap.put(CompanyRatingDao.class, Collections.emptyList());
        _typeConvertersMap.put(TranslationDao.class, Collections.emptyList());
        _typeConvertersMap.put(ContactDao.class, Collections.emptyList());
        _typeConvertersMap.put(MessageDao.class, Collections.emptyList());
        _typeConvertersMap.put(UserDao.class, Collections.emptyList());
        _typeConvertersMap.put(ConversationDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Double-checked locking: the first, unlocked test keeps later calls cheap. The test repeated
     * under the lock stops two threads that both saw null from each building an instance, so each
     * caller gets the same CompanyDao.
     */
    @Override
    public CompanyDao companyDao() {
        if (_companyDao != null) {
            return _companyDao;
        } else {
            // Locking on the database instance means every DAO getter shares one monitor, so the
            // first calls to different getters wait for each other briefly.
            synchronized(this) {
                if(_companyDao == null) {
                    _companyDao = new CompanyDao_Impl(this);
                }
                return _companyDao;
            }
        }
    }

    /**
     * The same lazy single-instance pattern as companyDao, applied to the rating DAO.
     */
    @Override
    public CompanyRatingDao companyRatingDao() {
        if (_companyRatingDao != null) {
            return _companyRatingDao;
        } else {
            synchronized(this) {
                if(_companyRatingDao == null) {
                    _companyRatingDao = new CompanyRatingDao_Impl(this);
                }
                return _companyRatingDao;
            }
        }
    }

    /**
     * Built once, on the first call, and shared afterwards, like every other DAO getter here.
     */
    @Override
    public ContactDao contactDao() {
        if (_contactDao != null) {
            return _contactDao;
        } else {
            synchronized(this) {
                if(_contactDao == null) {
                    _contactDao = new ContactDao_Impl(this);
                }
                return _contactDao;
            }
        }
    }

    /**
     * ViewsDao follows the same lazy pattern, even though no database view is declared in the
     * invalidation tracker.
     */
    @Override
    public ViewsDao viewsDao() {
        if (_viewsDao != null) {
            return _viewsDao;
        } else {
            synchronized(this) {
                if(_viewsDao == null) {
                    _viewsDao = new ViewsDao_Impl(this);
                }
                return _viewsDao;
            }
        }
    }

    /**
     * Lazily builds and caches the ConversationContext DAO under the shared lock.
     */
    @Override
    public ConversationContextDao conversationContextDao() {
        if (_conversationContextDao != null) {
            return _conversationContextDao;
        } else {
            synchronized(this) {
                if(_conversationContextDao == null) {
                    _conversationContextDao = new ConversationContextDao_Impl(this);
                }
                return _conversationContextDao;
            }
        }
    }

    /**
     * Lazily builds and caches the MessageMetadata DAO under the shared lock.
     */
    @Override
    public MessageMetadataDao messageMetadataDao() {
        if (_messageMetadataDao != null) {
            return _messageMetadataDao;
        } else {
            synchronized(this) {
                if(_messageMetadataDao == null) {
                    _messageMetadataDao = new MessageMetadataDao_Impl(this);
                }
                return _messageMetadataDao;
            }
        }
    }

    /**
     * Lazily builds and caches the Message DAO under the shared lock.
     */
    @Override
    public MessageDao messageDao() {
        if (_messageDao != null) {
            return _messageDao;
        } else {
            synchronized(this) {
                if(_messageDao == null) {
                    _messageDao = new MessageDao_Impl(this);
                }
                return _messageDao;
            }
        }
    }

    /**
     * Lazily builds and caches the Synchronization DAO under the shared lock.
     */
    @Override
    public SynchronizationDao synchronizationDao() {
        if (_synchronizationDao != null) {
            return _synchronizationDao;
        } else {
            synchronized(this) {
                if(_synchronizationDao == null) {
                    _synchronizationDao = new SynchronizationDao_Impl(this);
                }
                return _synchronizationDao;
            }
        }
    }

    /**
     * Lazily builds and caches the Translation DAO under the shared lock.
     */
    @Override
    public TranslationDao translationDao() {
        if (_translationDao != null) {
            return _translationDao;
        } else {
            synchronized(this) {
                if(_translationDao == null) {
                    _translationDao = new TranslationDao_Impl(this);
                }
                return _translationDao;
            }
        }
    }

    /**
     * Lazily builds and caches the User DAO under the shared lock.
     */
    @Override
    public UserDao userDao() {
        if (_userDao != null) {
            return _userDao;
        } else {
            synchronized(this) {
                if(_userDao == null) {
                    _userDao = new UserDao_Impl(this);
                }
                return _userDao;
            }
        }
    }

    /**
     * The ConversationDao comes from the conversation package, unlike the others, but is cached
     * the same way.
     */
    @Override
    public ConversationDao conversationDao() {
        if (_conversationDao != null) {
            return _conversationDao;
        } else {
            synchronized(this) {
                if(_conversationDao == null) {
                    _conversationDao = new ConversationDao_Impl(this);
                }
                return _conversationDao;
            }
        }
    }

    /**
     * WriteDao follows the same double-checked pattern, and its instance is kept for the
     * database's lifetime once built.
     */
    @Override
    public WriteDao writeDao() {
        if (_writeDao != null) {
            return _writeDao;
        } else {
            synchronized(this) {
                if(_writeDao == null) {
                    _writeDao = new WriteDao_Impl(this);
                }
                return _writeDao;
            }
        }
    }
}
