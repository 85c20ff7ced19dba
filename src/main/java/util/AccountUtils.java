package util;

import android.accounts.Account;
import android.accounts.AccountManager;

/**
 * Account helpers.
 */
public final class AccountUtils {
    private AccountUtils() {
    }

    /** The app's eu.drarorix.v3 account, or null when there is none. */
    public static Account findAccount(AccountManager accountManager) {
        Account[] accounts = accountManager.getAccountsByType("eu.drarorix.v3");
        return accounts.length > 0 ? accounts[0] : null;
    }
}
