/*
 * Runs the login activity against a local BackendStub seeded with one valid user and one blocked
 * user. It checks each outcome of the form: success, blank fields, wrong or blocked credentials,
 * no server, an error passed in by intent, guest login and the registration link. Success is
 * judged by what the screen leaves behind: an account with a token, the trans id in the session
 * preferences, analytics log lines and one unique company-update work. Answers arrive
 * asynchronously, so waitFor keeps draining the main looper until the expected state appears.
 */
package eu.fensatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import backend.BackendStub;

import base.GuestSession;

import eu.fensatia.jobschedulers.CompanyUpdateScheduler;
import eu.selmera.R;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The login screen against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {
    /**
     * User 1001-1 logs in with "secret"; 2002-2 has the right password "pw" but is blocked, so it
     * must still be refused.
     */
    private static final String DATA = "{\"users\":[{\"transId\":\"1001-1\",\"password\":\"secret\"},"
            + "{\"transId\":\"2002-2\",\"password\":\"pw\",\"blocked\":true}]}";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The session preferences named by GuestSession, read here for TRANS_ID, the guest flag and
     * the first guest date.
     */
    private final SharedPreferences session = app.getSharedPreferences(GuestSession.PREFERENCES, Context.MODE_PRIVATE);
    private final AccountManager accounts = AccountManager.get(app);
    private BackendStub backend;

    @Before
    public void startBackend() {
        // WorkManager is initialised for tests before any activity runs, because a successful
        // login schedules the company update through it.
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        // A new backend starts for each test and is stopped after it.
        backend = BackendStub.start(DATA);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private FensaTiaLoginActivity open(Intent intent) {
        ActivityController<FensaTiaLoginActivity> controller = Robolectric.buildActivity(FensaTiaLoginActivity.class, intent);
        // setup() drives the activity through create, start and resume, so its views and listeners
        // are ready when this returns.
        return controller.setup().get();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 15000 ms from the first pass. Each pass idles the main looper so posted
        // callbacks run, checks the condition, then sleeps 20 ms.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }

    private static boolean logged(String event) {
        // Analytics events are found through log lines tagged FirebaseAnalytics. The match is by
        // prefix, so "event login_start" also matches a longer event name that begins with it.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.startsWith("event " + event));
    }

    private FensaTiaLoginActivity submit(String transId, String password) {
        // Each submit opens a new activity with an empty intent, so there is no guest button and
        // no error dialog.
        FensaTiaLoginActivity activity = open(new Intent());
        activity.loginEditText.setText(transId);
        activity.passwordEditText.setText(password);
        activity.loginButton.performClick();
        return activity;
    }

    @Test
    public void goodCredentialsAddTheAccountWithItsToken() throws Exception {
        FensaTiaLoginActivity activity = submit("1001-1", "secret");
        // Right after the click the button stops taking clicks, which shows the request is in
        // flight.
        assertFalse(activity.loginButton.isClickable());
        waitFor(activity::isFinishing);

        Account[] added = accounts.getAccountsByType("eu.drarorix.v3");
        assertEquals(1, added.length);
        assertEquals("1001-1", added[0].name);
        assertNotNull(accounts.peekAuthToken(added[0], "access_token"));
        assertEquals("1001-1", session.getString("TRANS_ID", null));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(logged("login_start") && logged("login_success"));
        // Exactly one unique work under WORK_NAME must exist once the login has finished.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork(CompanyUpdateScheduler.WORK_NAME).get().size());
    }

    @Test
    public void blankFieldsShowAFieldErrorAndSendNothing() {
        // A trans id of only spaces counts as blank, so three spaces fail validation like an empty
        // field.
        FensaTiaLoginActivity activity = submit("   ", "secret");
        assertEquals(app.getString(R.string.ta_validationIncorrectUsername), activity.loginLayout.getError().toString());

        activity.loginEditText.setText("1001-1");
        activity.passwordEditText.setText("");
        activity.loginButton.performClick();
        assertEquals(app.getString(R.string.ta_validationIncorrectPassword), activity.passwordLayout.getError().toString());
        // The second submit clears the earlier error on the trans id field.
        assertNull(activity.loginLayout.getError());

        // The looper is idled so anything the click posted has run before the button and the log
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.loginButton.isClickable());
        // Validation failure stops the flow before login_start, so no request is sent.
        assertFalse(logged("login_start"));
        assertTrue(logged("login_credential_validation_failure"));
        assertFalse(activity.isFinishing());
    }

    private void assertError(FensaTiaLoginActivity activity, int messageId) throws Exception {
        // The summary is shown when the answer arrives, so the wait ends there. The button must
        // then be clickable again, the screen still open and no account added.
        waitFor(() -> activity.validationSummary.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(messageId), activity.validationSummary.getText().toString());
        assertTrue(activity.loginButton.isClickable());
        assertFalse(activity.isFinishing());
        assertEquals(0, accounts.getAccountsByType("eu.drarorix.v3").length);
    }

    @Test
    public void failuresShowTheirMessageAndTheButtonIsIdleAgain() throws Exception {
        // A wrong password and a blocked user each show their own message in the summary.
        assertError(submit("1001-1", "wrong"), R.string.ta_incorrectTransIdOrPassword);
        assertError(submit("2002-2", "pw"), R.string.ta_blockedUser);

        // No server: the proxy points at the stopped backend's port.
        int port = backend.port();
        // The port is read before stopping, so the proxy names an address where nothing listens
        // any more.
        backend.stop();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        assertError(submit("1001-1", "secret"), R.string.ta_errorMessageUnableToConnect);
    }

    @Test
    public void errorExtrasShowTheDialogAndBackCancels() {
        // The error_title and error_message extras make the screen show an alert as soon as it
        // starts.
        Intent intent = new Intent().putExtra("error_title", "Logged out").putExtra("error_message", "Session ended");
        FensaTiaLoginActivity activity = open(intent);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Session ended", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The guest button stays hidden because AUTH_SHOW_GUEST_BUTTON was not passed.
        assertEquals(View.GONE, activity.guestLoginButton.getVisibility());
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        // Backing out without logging in finishes the screen with RESULT_CANCELED.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void guestLoginStartsAGuestSessionAndKeepsTheFirstDate() throws Exception {
        Intent intent = new Intent().putExtra("AUTH_SHOW_GUEST_BUTTON", true);
        FensaTiaLoginActivity activity = open(intent);
        assertEquals(View.VISIBLE, activity.guestLoginButton.getVisibility());
        activity.guestLoginButton.performClick();
        waitFor(activity::isFinishing);
        assertTrue(session.getBoolean(GuestSession.GUEST_SESSION_ACTIVE, false));
        // The first guest login stores a time above zero.
        long first = session.getLong("LOGIN_AS_A_GUEST_DATE", 0);
        assertTrue(first > 0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // The date is overwritten with 5 so that a second guest login can be seen to leave it
        // alone: it must still read 5 afterwards.
        session.edit().putLong("LOGIN_AS_A_GUEST_DATE", 5L).commit();
        FensaTiaLoginActivity again = open(intent);
        again.guestLoginButton.performClick();
        waitFor(again::isFinishing);
        assertEquals(5L, session.getLong("LOGIN_AS_A_GUEST_DATE", 0));
    }

    @Test
    public void registerOpensTheRegistrationPage() {
        FensaTiaLoginActivity activity = open(new Intent());
        // The register link starts an ACTION_VIEW intent whose data is the registration URL string
        // resource.
        activity.findViewById(R.id.tvRegister).performClick();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(app.getString(R.string.urlTransRegistration), browser.getDataString());
    }
}
