/*
 * Robolectric tests of MarkAsReadBroadcastReceiver and NotificationDismissBroadcastReceiver.
 * Before each test, a BackendStub is started with one user and one unread conversation. The same
 * conversation is then written to the app database with isRead 0, and a notification tagged with
 * its id is posted. send builds an explicit broadcast with the expire timestamp and UUID extras,
 * adds the conversation id only when given, and idles the main looper. The tests then check
 * whether the notification was cancelled and what isRead holds in the database.
 */
package eu.selmera.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteDatabase;

import b9.IntentConverter;
import b9.NotificationManager;

import backend.BackendStub;

import core.AccountSource;

import di.AppComponent;

import eu.selmera.library.TransMessageApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** The notification's mark-as-read and dismiss broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class NotificationReceiversTest {
    private static final String DATA = """
            {"users": [{"transId": "1001-1", "password": "secret", "tokens": ["known-token"]}],
             "conversations": [{"accountId": "1001-1", "id": "conv-1", "is_read": false}]}""";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow of the system notification manager lets tests look up the posted notification by
     * tag and id.
     */
    private final ShadowNotificationManager notifications = shadowOf(
            (android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    private SupportSQLiteDatabase db;
    private BackendStub backend;

    @Before
    public void setUp() {
        backend = BackendStub.start(DATA);
        db = ((AppComponent) ((TransMessageApplication) app).appComponent).appDatabase()
                .getOpenHelper().getWritableDatabase();
        // The row starts unread (isRead 0), and isRead() reads this value back.
        db.execSQL("INSERT INTO Conversation (id, isRead, contextId, userId, interlocutorId, lastMessageContent,"
                + " lastModificationDate) VALUES (?, 0, 1, 1001, 1002, ?, 0)", new Object[] {"conv-1", "Hello"});
        ((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).notify(
                "conv-1", NotificationManager.NOTIFICATION_ID, new Notification());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void send(Class<?> receiver, String conversationId) {
        Intent intent = new Intent(app, receiver)
                .putExtra(IntentConverter.EXTRA_EXPIRE_TIMESTAMP, 1_700_000_000_000L)
                .putExtra(IntentConverter.EXTRA_UUID, "u-1");
        if (conversationId != null) {
            intent.putExtra(IntentConverter.EXTRA_CONVERSATION_ID, conversationId);
        }
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private long isRead() {
        // simpleQueryForLong reads the one column of the first row, so the row inserted in setUp
        // must exist.
        return db.compileStatement("SELECT isRead FROM Conversation WHERE id = 'conv-1'").simpleQueryForLong();
    }

    private Notification shown() {
        return notifications.getNotification("conv-1", NotificationManager.NOTIFICATION_ID);
    }

    @Test
    public void markAsReadMarksConversationAndCancelsNotification() throws Exception {
        // An account holding the backend's known token is added first; the next test sends without
        // one and expects nothing to change.
        new AccountSource(AccountManager.get(app)).addAccount("1001-1", "known-token");
        send(MarkAsReadBroadcastReceiver.class, "conv-1");
        assertNull(shown());
        // send does not wait for the database update, so this polls every 20 ms up to 500 times
        // (about 10 seconds) until isRead turns 1.
        for (int i = 0; i < 500 && isRead() == 0; i++) {
            Thread.sleep(20);
        }
        assertEquals(1, isRead());
    }

    @Test
    public void markAsReadWithoutIdOrUserDoesNothing() throws Exception {
        // First with no conversation id, then with an id but no account added.
        send(MarkAsReadBroadcastReceiver.class, null);
        send(MarkAsReadBroadcastReceiver.class, "conv-1");
        // A fixed wait gives any background work time to run before checking that nothing changed.
        Thread.sleep(300);
        assertNotNull(shown());
        assertEquals(0, isRead());
    }

    @Test
    public void dismissCancelsOnlyWithId() {
        // Without an id the dismiss receiver leaves the notification in place; with the id, the
        // tagged notification is cancelled.
        send(NotificationDismissBroadcastReceiver.class, null);
        assertNotNull(shown());
        send(NotificationDismissBroadcastReceiver.class, "conv-1");
        assertNull(shown());
    }
}
