package account;

import android.accounts.Account;
import android.accounts.AccountManager;

import util.AccountUtils;

/**
 * Reads the app's eu.drarorix.v3 account from the AccountManager.
 */
public class AccountLoader {
    private final AccountManager accountManager;

    public AccountLoader(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    /** The first eu.drarorix.v3 account, or null when there is none. */
    public Account loadAccount() {
        return AccountUtils.findAccount(accountManager);
    }
}
