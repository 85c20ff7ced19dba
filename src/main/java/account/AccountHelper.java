package account;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;

import eu.fensatia.FensaTiaLoginActivity;

/**
 * Makes the login screen's intent for the account authenticator.
 */
public class AccountHelper {
    private final Context context;

    public AccountHelper(Context context) {
        this.context = context;
    }

    /** The login screen, which answers the response when it finishes. */
    public Intent loginIntent(AccountAuthenticatorResponse response) {
        Intent intent = new Intent(context, FensaTiaLoginActivity.class);
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        return intent;
    }
}
