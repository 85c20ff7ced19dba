package eu.fensatia;

import android.accounts.Account;
import android.accounts.AccountManager;

import auth.TokenInfo;

import core.AuthManager;

/**
 * Gives the access token that the login stored with the eu.drarorix.v3 account.
 */
public class AuthStore {
    private final AccountManager accountManager;
    private final AuthManager authManager;

    public AuthStore(AccountManager accountManager) {
        this.accountManager = accountManager;
        this.authManager = new AuthManager(accountManager);
    }

    /**
     * The token of the logged-in account, or null when no account exists. Its access token is
     * null when the account holds none.
     */
    public TokenInfo getTokenInfo() {
        Account[] accounts = accountManager.getAccountsByType(AuthManager.ACCOUNT_TYPE);
        if (accounts.length == 0) {
            return null;
        }
        return new TokenInfo(authManager.storedToken(accounts[0]));
    }
}
