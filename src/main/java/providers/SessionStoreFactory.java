/*
 * Supplies a SessionStore on each get() through LoginModule.provideSessionStore, which builds a
 * new store over the module's context every time.
 */
package providers;

import core.SessionStore;

import javax.inject.Provider;

import modules.LoginModule;

/**
 * Provides the SessionStore from the LoginModule.
 */
public final class SessionStoreFactory implements Provider<SessionStore> {
    private final LoginModule module;

    public SessionStoreFactory(LoginModule module) {
        this.module = module;
    }

    @Override
    public SessionStore get() {
        return module.provideSessionStore();
    }
}
