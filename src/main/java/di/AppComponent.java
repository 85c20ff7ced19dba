package di;

import javax.inject.Provider;

/**
 * The application's component: hand-written wiring whose public provider fields and accessors
 * its callers read directly. DaggerAppComponent fills it.
 */
public abstract class AppComponent {
    public AppModule appModule;
    /** The context component, read under two names. */
    public ContextComponent coreComponent;
    public ContextComponent baseComponent;
    /** Start and routing (splash screen, guest screen). */
    public Provider<com.google.firebase.analytics.FirebaseAnalytics> analyticsProvider;
    public Provider<account.AccountLoader> accountLoaderProvider;
    public Provider<events.EventActionsRepository> eventActionsRepositoryProvider;
    public Provider<base.GuestSession> sessionManagerProvider;
    public Provider<account.AccountUpdateCancellable> behaviorAccountUpdateCancellableProvider;
    public Provider<android.content.SharedPreferences> settingsProvider;
    /** The accounts that the current user comes from. */
    public android.accounts.AccountManager userSource;
    /** Logout (LogoutBroadcastReceiver): the push subscription caches and the request converter. */
    public Provider<fcm.SubscriptionCache> subscriptionCacheProvider;
    public Provider<fcm.FcmTokenCache> fcmTokenCacheProvider;
    public Provider<converter.FcmConverter> converterFcmProvider;

    /** Company update (CompanyUpdateWorker): the stored token, the company service, the database. */
    public abstract eu.fensatia.AuthStore authStore();

    public abstract network.CompanyService companyService();

    public abstract eu.drarorix.tm.repository.AppDatabase appDatabase();

    /** Notifications (MarkAsRead/NotificationDismiss receivers). */
    public abstract void inject(eu.selmera.notification.MarkAsReadBroadcastReceiver receiver);

    public abstract b9.NotificationManager notificationManager();

    public abstract b9.IntentConverter intentConverter();

    /** Presence (UserStatusSpinner): the users' statuses and the engine that sends the user's own. */
    public Services services;

    /** The presence services. */
    public interface Services {
        presence.UsersStatusesHolder usersStatusesHolder();

        eu.drarorix.tm.messageengine.MessageEngine engine();
    }

    /** Gives the application context. */
    public interface ContextComponent {
        android.content.Context context();
    }
}
