/*
 * Builds a CurrentUserProvider over the AppModule's account manager, and throws
 * NullPointerException if the result is null.
 */
package di;

import dagger.internal.Preconditions;

import user.CurrentUserProvider;

/**
 * Provides the current-user provider from the AppModule.
 */
public final class CurrentUserProviderFactory {
    /**
     * Holds only a static method, so it is not instantiated from outside.
     */
    private CurrentUserProviderFactory() {
    }

    public static CurrentUserProvider provideCurrentUserProvider(AppModule module) {
        return Preconditions.checkNotNull(AppModule.provideCurrentUser(module.provideAccountManager()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
