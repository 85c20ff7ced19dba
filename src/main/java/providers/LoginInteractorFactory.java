/*
 * Supplies a LoginInteractor on each get() by pulling a session store, a token source and an
 * account source from their providers and passing them, with the schedulers, to
 * LoginModule.provideLoginInteractor. The schedulers are one instance fixed at construction, while
 * the other three are fetched anew on every call.
 */
package providers;

import core.AccountSource;
import core.ApiSchedulers;
import core.SessionStore;
import core.TokenSource;

import javax.inject.Provider;

import login.LoginInteractor;

import modules.LoginModule;

/**
 * Provides the LoginInteractor from the LoginModule and the providers of its dependencies.
 */
public final class LoginInteractorFactory implements Provider<LoginInteractor> {
    private final LoginModule module;
    private final ApiSchedulers schedulers;
    private final Provider<SessionStore> sessionStoreProvider;
    private final Provider<TokenSource> tokenSourceProvider;
    private final Provider<AccountSource> accountSourceProvider;

    public LoginInteractorFactory(LoginModule module, ApiSchedulers schedulers, Provider<SessionStore> sessionStoreProvider, Provider<TokenSource> tokenSourceProvider, Provider<AccountSource> accountSourceProvider) {
        this.module = module;
        this.schedulers = schedulers;
        this.sessionStoreProvider = sessionStoreProvider;
        this.tokenSourceProvider = tokenSourceProvider;
        this.accountSourceProvider = accountSourceProvider;
    }

    @Override
    public LoginInteractor get() {
        // Calls the three providers in argument order, so the session store is requested first;
        // any exception from a provider ends get() before the module is called.
        return module.provideLoginInteractor(schedulers, sessionStoreProvider.get(), tokenSourceProvider.get(), accountSourceProvider.get());
    }
}
