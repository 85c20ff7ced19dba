package user;

import android.accounts.Account;
import android.accounts.AccountManager;

import util.AccountUtils;

/**
 * Gives the current user from the eu.drarorix.v3 account in the AccountManager, or null when
 * there is none.
 */
public class CurrentUserProvider {
    private final AccountManager accountManager;

    public CurrentUserProvider(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    public CurrentUser getCurrentUser() {
        Account account = AccountUtils.findAccount(accountManager);
        if (account == null) {
            return null;
        }
        return new CurrentUser(account.name, account);
    }
}
