/*
 * Enqueues the company update through CompanyUpdateScheduler and checks three outcomes. With a
 * valid token the worker fetches the user's company from BackendStub and stores it in the Company
 * table. Without a token it fails without opening any connection. With a token the backend
 * rejects, it fails, logs the HTTP 401 under ErrorLogger's tag and stores nothing.
 * runCompanyUpdate polls the unique work until its state is finished and returns that state.
 */
package eu.fensatia.jobschedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Application;
import android.database.Cursor;
import android.os.Looper;
import android.util.Log;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import backend.BackendStub;

import core.AccountSource;

import di.AppComponent;

import eu.selmera.library.TransMessageApplication;

import fallbacks.ErrorLogger;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import retrofit2.HttpException;

/** The company update enqueued for a logged-in user, run by WorkManager. */
@RunWith(RobolectricTestRunner.class)
public class CompanyUpdateWorkerTest {
    /**
     * User 1001-1 belongs to company 501 and is accepted only with "known-token"; the company's
     * name, country and postal code are the values the stored row must show.
     */
    private static final String DATA = """
            {"users": [{"transId": "1001-1", "password": "secret", "companyId": 501, "tokens": ["known-token"]}],
             "companies": [{"id": 501, "legal_name": "Sample Transport Ltd",
                            "address": {"country": "PL", "locality": "Wroclaw", "postal_code": "50-001"}}]}""";

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendStub backend;

    @Before
    public void setUp() {
        // SynchronousExecutor runs each task at once on the calling thread instead of a pool.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
    }

    @After
    public void tearDown() {
        // Only two tests start a backend, so the null check covers the one that does not.
        if (backend != null) {
            backend.stop();
        }
    }

    /** Enqueues the work as the app does and waits until it has finished. */
    private WorkInfo.State runCompanyUpdate() throws Exception {
        CompanyUpdateScheduler.schedule(app);
        // There are up to 500 passes with 20 ms sleeps, about 10 s, before the test gives up.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            WorkInfo info = WorkManager.getInstance(app)
                    .getWorkInfosForUniqueWork(CompanyUpdateScheduler.WORK_NAME).get().get(0);
            if (info.getState().isFinished()) {
                return info.getState();
            }
            Thread.sleep(20);
        }
        throw new AssertionError("work did not finish");
    }

    private Cursor company(long id) {
        AppComponent component = (AppComponent) ((TransMessageApplication) app).appComponent;
        // The row is read straight from the component's Room database, with the id bound as a
        // parameter.
        return component.appDatabase().getOpenHelper().getReadableDatabase()
                .query("SELECT name, nameSearch, address_country, address_postCode FROM Company WHERE id = ?",
                        new Object[] {id});
    }

    @Test
    public void loggedInUserGetsCompanyStored() throws Exception {
        backend = BackendStub.start(DATA);
        // The account is stored with its name and the token the backend accepts.
        new AccountSource(AccountManager.get(app)).addAccount("1001-1", "known-token");

        assertEquals(WorkInfo.State.SUCCEEDED, runCompanyUpdate());
        try (Cursor row = company(501)) {
            assertTrue(row.moveToFirst());
            assertEquals("Sample Transport Ltd", row.getString(0));
            // nameSearch holds the lower-cased legal name: "Sample Transport Ltd" becomes "sample
            // transport ltd".
            assertEquals("sample transport ltd", row.getString(1));
            assertEquals("PL", row.getString(2));
            assertEquals("50-001", row.getString(3));
        }
    }

    @Test
    public void withoutTokenFailsWithoutRequest() throws Exception {
        new AccountSource(AccountManager.get(app)).addAccount("1001-1", null);
        // A listening socket on a free loopback port is set as the HTTP proxy, so any request the
        // worker made would connect to it.
        try (ServerSocket proxy = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(proxy.getLocalPort()));

            assertEquals(WorkInfo.State.FAILED, runCompanyUpdate());
            // After the work fails, accept waits up to 300 ms. A connection fails the test, and a
            // timeout shows none was made.
            proxy.setSoTimeout(300);
            try {
                proxy.accept().close();
                throw new AssertionError("a request was sent");
            } catch (SocketTimeoutException expected) {
                // no connection: no request
            }
        } finally {
            // The proxy properties are cleared, so later tests connect directly.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    @Test
    public void httpErrorIsLoggedAndFails() throws Exception {
        backend = BackendStub.start(DATA);
        // This token is not in the user's list, so the backend answers 401.
        new AccountSource(AccountManager.get(app)).addAccount("1001-1", "expired-token");

        assertEquals(WorkInfo.State.FAILED, runCompanyUpdate());
        // The first entry under ErrorLogger.TAG must be at error level and carry Retrofit's
        // HttpException with the response code.
        ShadowLog.LogItem logged = ShadowLog.getLogsForTag(ErrorLogger.TAG).get(0);
        assertEquals(Log.ERROR, logged.type);
        assertEquals(401, ((HttpException) logged.throwable).code());
        try (Cursor row = company(501)) {
            assertFalse(row.moveToFirst());
        }
    }
}
