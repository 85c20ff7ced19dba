package eu.selmera.library;

import android.app.Application;

import di.AppModule;
import di.DaggerAppComponent;

/**
 * The application: builds the one AppComponent that activities, receivers and views read from
 * the field appComponent.
 */
public class TransMessageApplication extends Application {
    public Object appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.appModule = new AppModule(this);
        appComponent = builder.build();
    }
}
