package core;

import android.accounts.Account;
import android.accounts.AccountManager;

/**
 * Reads the access token stored with an eu.drarorix.v3 account.
 */
public class AuthManager {
    public static final String ACCOUNT_TYPE = "eu.drarorix.v3";
    /** The type the access token is stored under. */
    public static final String TOKEN_TYPE = "access_token";

    private final AccountManager accountManager;

    public AuthManager(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    /** The account's stored access token, or null when it has none. */
    public String storedToken(Account account) {
        return accountManager.peekAuthToken(account, TOKEN_TYPE);
    }
}
