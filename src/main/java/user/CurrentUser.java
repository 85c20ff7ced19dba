package user;

import android.accounts.Account;

/**
 * The logged-in user: the eu.drarorix.v3 account and its Trans id.
 */
public final class CurrentUser {
    public final String id;
    public final Account account;

    public CurrentUser(String id, Account account) {
        this.id = id;
        this.account = account;
    }
}
