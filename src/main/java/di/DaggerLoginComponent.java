package di;

import core.AccountSource;
import core.TokenSource;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import modules.LoginModule;

/**
 * The LoginComponent: the token and account sources of the login, over the AuthComponent. The
 * login screen supplies its LoginModule itself, so the one given here may be null.
 */
public final class DaggerLoginComponent implements LoginComponent {
    public final AuthComponent authComponent;
    public final Provider<TokenSource> tokenSourceProvider;
    public final Provider<AccountSource> accountSourceProvider;

    public DaggerLoginComponent(AuthComponent authComponent, LoginModule loginModule) {
        this.authComponent = authComponent;
        this.tokenSourceProvider = DoubleCheck.provider(() -> new TokenSource(network.BaseUrls.ENVIRONMENT));
        this.accountSourceProvider = DoubleCheck.provider(() -> new AccountSource(authComponent.accountManager()));
    }
}
