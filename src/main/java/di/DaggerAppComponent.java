/*
 * Assembles the app's object graph from one AppModule: the constructor wires a provider for each
 * object, and the component's methods and inject() hand out what those providers return. Providers
 * wrapped in DoubleCheck build their object on the first get() and return that same object
 * afterwards, so the auth store, database, services, notification manager, status holder and
 * engine each exist once per component. The plain lambdas build a new object on each call. The
 * account manager is fetched once and shared by the account loader and the auth store.
 */
package di;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Builds the AppComponent from its AppModule; scoped providers are DoubleCheck-wrapped.
 */
public final class DaggerAppComponent extends AppComponent {
    /** The file of the app's Room database. */
    private static final String DATABASE_NAME = "transmessage.db";

    private Provider<eu.fensatia.AuthStore> authStoreProvider;
    private Provider<eu.drarorix.tm.repository.AppDatabase> appDatabaseProvider;
    private Provider<network.CompanyService> companyServiceProvider;
    private Provider<b9.NotificationManager> notificationManagerProvider;
    private Provider<i9.ConversationService> conversationServiceProvider;
    private Provider<presence.UsersStatusesHolder> usersStatusesHolderProvider;
    private Provider<eu.drarorix.tm.messageengine.MessageEngine> messageEngineProvider;

    private DaggerAppComponent(AppModule appModule) {
        this.appModule = appModule;
        this.coreComponent = appModule::context;
        this.baseComponent = this.coreComponent;
        // Fetched once here, so the account loader and the auth store share this one
        // AccountManager.
        this.userSource = appModule.provideAccountManager();
        this.analyticsProvider = () -> com.google.firebase.analytics.FirebaseAnalytics.getInstance(appModule.context());
        this.accountLoaderProvider = () -> new account.AccountLoader(userSource);
        // The event-actions repository and the guest session both read the same "session"
        // preferences file, so each call builds a fresh object over shared stored state.
        this.eventActionsRepositoryProvider = () -> new events.EventActionsRepository(appModule.provideSessionPreferences());
        this.sessionManagerProvider = () -> new base.GuestSession(appModule.provideSessionPreferences());
        this.behaviorAccountUpdateCancellableProvider = DoubleCheck.provider(
                (Provider<account.AccountUpdateCancellable>) account.AccountUpdateCancellable::new);
        this.settingsProvider = appModule::provideSettings;
        this.subscriptionCacheProvider = DoubleCheck.provider(
                (Provider<fcm.SubscriptionCache>) () -> new fcm.SubscriptionCache(appModule.context()));
        this.fcmTokenCacheProvider = DoubleCheck.provider(
                (Provider<fcm.FcmTokenCache>) () -> new fcm.FcmTokenCache(appModule.context()));
        this.converterFcmProvider = DoubleCheck.provider(
                (Provider<converter.FcmConverter>) () -> new converter.FcmConverter(new com.google.gson.Gson()));
        this.authStoreProvider = DoubleCheck.provider(
                (Provider<eu.fensatia.AuthStore>) () -> new eu.fensatia.AuthStore(userSource));
        // Built on the first get() and reused afterwards, so every caller, the conversation
        // service included, works on one database instance.
        this.appDatabaseProvider = DoubleCheck.provider(
                (Provider<eu.drarorix.tm.repository.AppDatabase>) () -> androidx.room.Room.databaseBuilder(
                        appModule.context(), eu.drarorix.tm.repository.AppDatabase.class, DATABASE_NAME).build());
        this.companyServiceProvider = DoubleCheck.provider(
                (Provider<network.CompanyService>) () -> createService(network.CompanyService.class));
        this.notificationManagerProvider = DoubleCheck.provider(
                (Provider<b9.NotificationManager>) () -> new b9.NotificationManager(appModule.context()));
        // The lambda reads authStoreProvider and appDatabaseProvider only when it is first called,
        // so the service shares the single auth store and database rather than making its own.
        this.conversationServiceProvider = DoubleCheck.provider(
                (Provider<i9.ConversationService>) () -> new i9.ConversationService(
                        createService(i9.ConversationService.Api.class), authStoreProvider.get(),
                        appDatabaseProvider.get().conversationDao()));
        this.usersStatusesHolderProvider = DoubleCheck.provider(
                (Provider<presence.UsersStatusesHolder>) presence.UsersStatusesHolder::new);
        // The engine gets the same UsersStatusesHolder that services.usersStatusesHolder()
        // returns, because both come from one DoubleCheck provider, so statuses it sends show up
        // there.
        this.messageEngineProvider = DoubleCheck.provider(
                (Provider<eu.drarorix.tm.messageengine.MessageEngine>) () ->
                        new eu.drarorix.tm.messageengine.MessageEngine(usersStatusesHolderProvider.get()));
        this.services = new Services() {
            @Override
            public presence.UsersStatusesHolder usersStatusesHolder() {
                return usersStatusesHolderProvider.get();
            }

            @Override
            public eu.drarorix.tm.messageengine.MessageEngine engine() {
                return messageEngineProvider.get();
            }
        };
    }

    /** A Retrofit client of one of the app's own services, at its host (BaseUrls). */
    private static <T> T createService(Class<T> service) {
        // Each call builds its own OkHttpClient and Retrofit. The Gson converter maps JSON bodies,
        // and the RxJava2 adapter lets the interface return Rx types such as Single.
        return new retrofit2.Retrofit.Builder()
                .baseUrl(network.BaseUrls.forService(service))
                .client(new okhttp3.OkHttpClient.Builder().build())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    @Override
    public eu.fensatia.AuthStore authStore() {
        return authStoreProvider.get();
    }

    @Override
    public network.CompanyService companyService() {
        return companyServiceProvider.get();
    }

    @Override
    public eu.drarorix.tm.repository.AppDatabase appDatabase() {
        return appDatabaseProvider.get();
    }

    @Override
    public void inject(eu.selmera.notification.MarkAsReadBroadcastReceiver receiver) {
        // Each injection gets a new strategy, intent converter and current-user provider, while
        // the notification manager and conversation service are the component's shared instances.
        receiver.setMessageNotificationStrategy(new d9.MessageNotificationStrategy(notificationManager()));
        receiver.setIntentConverter(intentConverter());
        receiver.setConversationService(conversationServiceProvider.get());
        // Goes through AppModule.provideAccountManager(), which fetches the account manager again
        // instead of reusing userSource.
        receiver.setCurrentUserProvider(CurrentUserProviderFactory.provideCurrentUserProvider(appModule));
    }

    @Override
    public b9.NotificationManager notificationManager() {
        return notificationManagerProvider.get();
    }

    @Override
    public b9.IntentConverter intentConverter() {
        // Not scoped, so every call returns a new converter.
        return new b9.IntentConverter();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public AppModule appModule;

        public AppComponent build() {
            // Throws IllegalStateException when appModule was never set, so no component is built
            // without its module.
            dagger.internal.Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            return new DaggerAppComponent(appModule);
        }
    }
}
