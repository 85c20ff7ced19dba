/*
 * Registers a signed-in user: the Trans id becomes the name of an eu.drarorix.v3 account, and the
 * access token is stored under AuthManager.TOKEN_TYPE, where AuthManager.storedToken reads it.
 */
package core;

import android.accounts.Account;
import android.accounts.AccountManager;

/**
 * Adds the user's eu.drarorix.v3 account with its access token to the AccountManager.
 */
public class AccountSource {
    private final AccountManager accountManager;

    public AccountSource(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    public void addAccount(String transId, String accessToken) {
        Account account = new Account(transId, AuthManager.ACCOUNT_TYPE);
        // Returns false for an account that already exists; the token is still set on it below.
        accountManager.addAccountExplicitly(account, null, null);
        accountManager.setAuthToken(account, AuthManager.TOKEN_TYPE, accessToken);
    }
}
