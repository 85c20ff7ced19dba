/*
 * Answers the Android account framework for this app's account type. addAccount() returns the
 * login intent under KEY_INTENT, and so does getAuthToken() for an account with no stored token;
 * the intent is built from the framework's response object. Otherwise getAuthToken() returns the
 * stored token directly. The remaining operations are not offered.
 */
package eu.fensatia;

import account.AccountHelper;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;

import core.AuthManager;

/**
 * The eu.drarorix.v3 account authenticator: adding an account opens the login screen, and an auth
 * token is the one stored with the account, or the login screen when it has none.
 */
public class TransAccountAuthenticator extends AbstractAccountAuthenticator {
    private final AuthManager authManager;
    private final AccountHelper accountHelper;

    public TransAccountAuthenticator(Context context, AuthManager authManager, AccountHelper accountHelper) {
        super(context);
        this.authManager = authManager;
        this.accountHelper = accountHelper;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
        Bundle result = new Bundle();
        // The account framework starts the activity in KEY_INTENT rather than treating the bundle
        // as a finished result.
        result.putParcelable(AccountManager.KEY_INTENT, accountHelper.loginIntent(response));
        return result;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        Bundle result = new Bundle();
        // authTokenType and options are ignored, so every token type gets the same stored token.
        String token = authManager.storedToken(account);
        if (token == null) {
            result.putParcelable(AccountManager.KEY_INTENT, accountHelper.loginIntent(response));
            return result;
        }
        // Name, type and token together are the framework's form of a successful result, handed
        // straight to the caller.
        result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
        result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
        result.putString(AccountManager.KEY_AUTHTOKEN, token);
        return result;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        // Unsupported operations throw, so a caller that asks for them gets an
        // UnsupportedOperationException rather than an empty result.
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        // No label is given for any token type.
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        throw new UnsupportedOperationException();
    }
}
