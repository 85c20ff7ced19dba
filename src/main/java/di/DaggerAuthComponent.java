/*
 * Builds the authentication objects from a ContextModule without caching anything. Each call to
 * accountManager(), authManager() or accountHelper() creates a new object, and authManager() wraps
 * a freshly fetched account manager.
 */
package di;

import account.AccountHelper;

import android.accounts.AccountManager;

import core.AuthManager;

import dagger.internal.Preconditions;

/**
 * Builds the AuthComponent from its ContextModule.
 */
public final class DaggerAuthComponent implements AuthComponent {
    private final ContextModule contextModule;

    private DaggerAuthComponent(ContextModule contextModule) {
        this.contextModule = contextModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public AccountManager accountManager() {
        return contextModule.provideAccountManager();
    }

    @Override
    public AuthManager authManager() {
        // Goes through accountManager(), so each AuthManager gets the account manager fetched for
        // that call.
        return new AuthManager(accountManager());
    }

    @Override
    public AccountHelper accountHelper() {
        // Uses the context the module was built with, which the module keeps exactly as it was
        // given.
        return new AccountHelper(contextModule.provideContext());
    }

    public static final class Builder {
        public ContextModule contextModule;

        public AuthComponent build() {
            // Throws IllegalStateException if contextModule was never assigned, before any
            // component exists.
            Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
            return new DaggerAuthComponent(contextModule);
        }
    }
}
