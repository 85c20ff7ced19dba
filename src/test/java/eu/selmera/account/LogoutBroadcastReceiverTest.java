/*
 * Sends the logout broadcast with an access token and checks what happens to the cached push
 * subscription. With a token the backend accepts, subscription sub-1 is deleted and both cached
 * keys are removed. When deletion fails, because the token is unknown or the subscription is
 * already gone, one failure is logged under the TransMessage tag and the cache stays. The results
 * show up after the broadcast returns, so tests poll with await.
 */
package eu.selmera.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;

import backend.BackendStub;

import fcm.FcmTokenCache;
import fcm.SubscriptionCache;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The logout broadcast unsubscribes this device from push messages. */
@RunWith(RobolectricTestRunner.class)
public class LogoutBroadcastReceiverTest {
    /**
     * Subscription sub-1 belongs to device dev-1 with FCM token fcm-1; only "known-token" is
     * accepted for user 1001-1.
     */
    private static final String DATA = """
            {"users": [{"transId": "1001-1", "password": "secret", "tokens": ["known-token"]}],
             "subscriptions": [{"id": "sub-1", "application_id": "eu.selmera", "device_id": "dev-1", "fcm_token": "fcm-1"}]}""";

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences fcm = app.getSharedPreferences(SubscriptionCache.PREFERENCES, Context.MODE_PRIVATE);
    private BackendStub backend;

    @Before
    public void setUp() {
        backend = BackendStub.start(DATA);
        // The android_id is set to dev-1 to match the device_id of the subscription in DATA.
        Settings.Secure.putString(app.getContentResolver(), "android_id", "dev-1");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void cacheSubscription() {
        // commit writes the values before the broadcast is sent, unlike apply.
        fcm.edit().putString(SubscriptionCache.KEY_SUBSCRIPTION_ID, "sub-1")
                .putString(FcmTokenCache.KEY_FCM_TOKEN, "fcm-1").commit();
    }

    private void logOut(String accessToken) {
        app.sendBroadcast(new Intent("eu.drarorix.fensatia.ACTION_USER_LOGGED_OUT")
                .putExtra("access_token", accessToken));
        // Idling the main looper delivers the broadcast to its receiver.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // The condition is checked up to 500 times with 20 ms sleeps, about 10 s, then once more
        // before failing.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    private static long failuresLogged() {
        return ShadowLog.getLogsForTag("TransMessage").stream()
                .filter(item -> "logout: unsubscribing failed".equals(item.msg)).count();
    }

    @Test
    public void logoutDeletesSubscriptionAndClearsCaches() throws Exception {
        cacheSubscription();
        logOut("known-token");
        await(() -> !fcm.contains(SubscriptionCache.KEY_SUBSCRIPTION_ID) && !fcm.contains(FcmTokenCache.KEY_FCM_TOKEN));
        // The first logout succeeds without logging a failure.
        assertEquals(0, failuresLogged());

        // The subscription is gone at the service: unsubscribing it again fails (404), is logged,
        // and the caches stay.
        cacheSubscription();
        logOut("known-token");
        // The wait is for exactly one failure line, not any count above zero.
        await(() -> failuresLogged() == 1);
        assertEquals("sub-1", fcm.getString(SubscriptionCache.KEY_SUBSCRIPTION_ID, null));
    }

    @Test
    public void rejectedTokenIsLoggedAndKeepsCaches() throws Exception {
        cacheSubscription();
        logOut("unknown-token");
        await(() -> failuresLogged() == 1);
        assertEquals("sub-1", fcm.getString(SubscriptionCache.KEY_SUBSCRIPTION_ID, null));
        assertEquals("fcm-1", fcm.getString(FcmTokenCache.KEY_FCM_TOKEN, null));
    }
}
