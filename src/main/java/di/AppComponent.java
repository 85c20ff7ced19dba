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

    /** Gives the application context. */
    public interface ContextComponent {
        android.content.Context context();
    }
}
