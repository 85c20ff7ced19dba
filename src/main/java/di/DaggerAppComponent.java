package di;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Builds the AppComponent from its AppModule; scoped providers are DoubleCheck-wrapped.
 */
public final class DaggerAppComponent extends AppComponent {

    private DaggerAppComponent(AppModule appModule) {
        this.appModule = appModule;
        this.coreComponent = appModule::context;
        this.baseComponent = this.coreComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public AppModule appModule;

        public AppComponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            return new DaggerAppComponent(appModule);
        }
    }
}
