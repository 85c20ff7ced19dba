package di;

import account.AccountHelper;

import android.accounts.AccountManager;

import core.AuthManager;

/**
 * The authentication component: the account manager and the objects the authenticator uses.
 */
public interface AuthComponent {
    AccountManager accountManager();

    AuthManager authManager();

    AccountHelper accountHelper();
}
