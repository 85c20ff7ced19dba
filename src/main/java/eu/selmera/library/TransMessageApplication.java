package eu.selmera.library;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import di.AppModule;
import di.CurrentUserProviderFactory;
import di.DaggerAppComponent;

import eu.fensatia.jobschedulers.CompanyUpdateScheduler;

/**
 * The application: builds the one AppComponent that activities, receivers and views read from
 * the field appComponent.
 */
public class TransMessageApplication extends Application implements Configuration.Provider {
    public Object appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.appModule = new AppModule(this);
        appComponent = builder.build();
        // A logged-in user gets the company update (WorkManager starts through the Provider below).
        if (CurrentUserProviderFactory.provideCurrentUserProvider(builder.appModule).getCurrentUser() != null) {
            CompanyUpdateScheduler.schedule(this);
        }
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
