/*
 * Checks that the app's Room database is built at version 8. It also checks that Room's schema
 * check on the next open accepts the tables as created and rejects a changed one. Each test lets
 * the application's own component create the database and closes it. It then edits the file with
 * plain SQLite, and a newly built component opens it again. Dropping room_master_table makes that
 * second open compare the tables instead of relying on a stored hash.
 */
package eu.drarorix.tm.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import di.AppComponent;
import di.AppModule;
import di.DaggerAppComponent;

import eu.selmera.library.TransMessageApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's database is created at schema 8 and checked against it when opened again. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    /**
     * One application backs both the component created at start-up and the one built in
     * appDatabase, and the tests rely on both reaching the same database file.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The database as a freshly started app builds it. */
    private static AppDatabase appDatabase(Application app) {
        // A new component gives a new AppDatabase and open helper, so the reopen does not reuse
        // the instance that createThenAlter closed.
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.appModule = new AppModule(app);
        return builder.build().appDatabase();
    }

    /** Creates the database, closes it and runs the SQL on the file as it was left. */
    private String createThenAlter(String... sql) {
        // The component the application already holds; asking for a writable database is what
        // makes Room create the file and its tables.
        AppDatabase created = ((AppComponent) ((TransMessageApplication) app).appComponent).appDatabase();
        SupportSQLiteDatabase db = created.getOpenHelper().getWritableDatabase();
        // The version is checked before any edits, so this assertion covers creation alone.
        assertEquals(8, db.getVersion());
        String path = db.getPath();
        // Room's handle is closed first, so the raw connection below is the only writer and the
        // next open starts from the file as edited.
        created.close();
        SQLiteDatabase file = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        for (String statement : sql) {
            file.execSQL(statement);
        }
        file.close();
        return path;
    }

    @Test
    public void createsSchema8AndValidatesItOnReopen() {
        // Without the stored identity hash, Room validates every table on the next open.
        createThenAlter("DROP TABLE room_master_table");
        SupportSQLiteDatabase reopened = appDatabase(app).getOpenHelper().getWritableDatabase();
        assertEquals(8, reopened.getVersion());
        // After validating, the reopen writes row 42 of room_master_table again, and its identity
        // hash must equal the one expected for schema 8.
        assertEquals("c27febc0b02437dd5bedc2391a32c53e", reopened
                .compileStatement("SELECT identity_hash FROM room_master_table WHERE id = 42").simpleQueryForString());
        // The count leaves out Room's own table, Android's locale table and SQLite's AUTOINCREMENT
        // counters, so 12 is the number of the app's own tables.
        assertEquals(12, reopened.compileStatement("SELECT count(*) FROM sqlite_master WHERE type = 'table'"
                + " AND name NOT IN ('room_master_table', 'android_metadata', 'sqlite_sequence')").simpleQueryForLong());
    }

    @Test
    public void reopenRejectsATableThatDiffersFromSchema8() {
        // Company is recreated with only id and name, so its columns no longer match what schema 8
        // expects.
        createThenAlter("DROP TABLE room_master_table", "DROP TABLE Company",
                "CREATE TABLE Company (id INTEGER NOT NULL, name TEXT NOT NULL, PRIMARY KEY(id))");
        IllegalStateException error = assertThrows(IllegalStateException.class,
                () -> appDatabase(app).getOpenHelper().getWritableDatabase());
        // The message is passed as the assertion text, so a failure shows what Room reported
        // instead of the table name.
        assertTrue(error.getMessage(), error.getMessage().contains("Company"));
    }
}
