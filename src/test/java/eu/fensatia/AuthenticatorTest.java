/*
 * Drives the account authenticator through the binder that FensaTiaService returns from onBind,
 * calling it the way AccountManager does and keeping its answers in a Response. One test checks
 * that addAccount answers with an intent for FensaTiaLoginActivity. It also checks that this
 * activity, started while an account already exists, finishes with RESULT_OK and answers the
 * response it was given. The other test checks that getAuthToken returns the stored token when
 * there is one, and otherwise the same login intent.
 */
package eu.fensatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The account authenticator, bound through FensaTiaService as Android binds it. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticatorTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Robolectric's AccountManager keeps accounts and tokens in memory, so each test starts with
     * none.
     */
    private final AccountManager accounts = AccountManager.get(app);

    /** Records what the authenticator answers. */
    static final class Response extends IAccountAuthenticatorResponse.Stub {
        Bundle result;

        @Override
        public void onResult(Bundle value) {
            result = value;
        }

        @Override
        public void onRequestContinued() {
        }

        @Override
        public void onError(int code, String message) {
            throw new AssertionError(code + " " + message);
        }
    }

    private IAccountAuthenticator bind() {
        shadowOf(app).grantPermissions("android.permission.ACCOUNT_MANAGER");
        FensaTiaService service = Robolectric.buildService(FensaTiaService.class).create().get();
        // The binder is local, so asInterface hands back the service's own object and each call
        // answers before it returns. The tests read response.result right after a call for this
        // reason.
        return IAccountAuthenticator.Stub.asInterface(service.onBind(new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)));
    }

    /**
     * The login intent must name FensaTiaLoginActivity and carry the authenticator response, which
     * is how the login screen can answer the caller later.
     */
    private static void assertLoginIntent(Bundle result) {
        Intent intent = result.getParcelable(AccountManager.KEY_INTENT);
        assertEquals(FensaTiaLoginActivity.class.getName(), intent.getComponent().getClassName());
        assertNotNull(intent.getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE));
    }

    @Test
    public void addAccountOpensTheLoginScreenWhichAnswersTheResponse() throws Exception {
        Response response = new Response();
        // The account type is the one the authenticator serves; the token type and required
        // features are null, and the options bundle is empty.
        bind().addAccount(response, "eu.drarorix.v3", null, null, new Bundle());
        assertLoginIntent(response.result);

        // With an account already there, the login screen finishes at once with RESULT_OK and
        // answers the authenticator's response.
        Response loginResponse = new Response();
        Intent login = new Intent(app, FensaTiaLoginActivity.class)
                .putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, new AccountAuthenticatorResponse(loginResponse));
        // The account is added before the activity is built, so the login screen already finds one
        // when it starts.
        accounts.addAccountExplicitly(new Account("1001-1", "eu.drarorix.v3"), null, null);
        FensaTiaLoginActivity activity = Robolectric.buildActivity(FensaTiaLoginActivity.class, login).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNotNull(loginResponse.result);
    }

    @Test
    public void getAuthTokenGivesTheStoredTokenOrTheLoginScreen() throws Exception {
        IAccountAuthenticator authenticator = bind();
        Account account = new Account("1001-1", "eu.drarorix.v3");
        // The account is added with no password and no extras, so no token exists yet.
        accounts.addAccountExplicitly(account, null, null);

        Response none = new Response();
        // With no token stored, the authenticator answers with the login intent instead of a
        // token.
        authenticator.getAuthToken(none, account, "access_token", new Bundle());
        assertLoginIntent(none.result);

        // The token is stored under the same type, "access_token", that the next request asks for.
        accounts.setAuthToken(account, "access_token", "token-1");
        Response stored = new Response();
        authenticator.getAuthToken(stored, account, "access_token", new Bundle());
        assertEquals("token-1", stored.result.getString(AccountManager.KEY_AUTHTOKEN));
        assertEquals("1001-1", stored.result.getString(AccountManager.KEY_ACCOUNT_NAME));
    }
}
