package di;

import android.content.Context;

/**
 * Provides the application-wide objects from the application context.
 */
public class AppModule {
    private final Context context;

    public AppModule(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context context() {
        return context;
    }

    public android.accounts.AccountManager provideAccountManager() {
        return android.accounts.AccountManager.get(context);
    }

    /** The "session" preferences: guest session and log-in request (base.GuestSession). */
    public android.content.SharedPreferences provideSessionPreferences() {
        return context.getSharedPreferences(base.GuestSession.PREFERENCES, Context.MODE_PRIVATE);
    }

    /** The app's settings: its default preferences. */
    public android.content.SharedPreferences provideSettings() {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static user.CurrentUserProvider provideCurrentUser(android.accounts.AccountManager userSource) {
        return new user.CurrentUserProvider(userSource);
    }
}
