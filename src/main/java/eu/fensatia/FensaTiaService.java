package eu.fensatia;

import account.AccountHelper;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import core.AuthManager;
import core.LogTarget;
import core.Logger;

import dagger.internal.Preconditions;

import di.AuthComponent;
import di.ContextModule;
import di.DaggerAuthComponent;

import java.util.Objects;

import javax.inject.Inject;

/**
 * Authenticator service. The component is built once and kept, but a new authenticator is created
 * on every bind.
 */
public class FensaTiaService extends Service {
    public AuthComponent component;
    @Inject
    public TransAccountAuthenticator authenticator;

    @Override
    public IBinder onBind(Intent intent) {
        // Bind events are logged at error level, falling back to logcat when no target is set.
        Logger.initialize();
        LogTarget connectionLogger = Logger.Holder.INSTANCE.target;
        if (connectionLogger != null) {
            connectionLogger.error("Auth ServiceBind");
        } else {
            Log.e("Logger", "Auth ServiceBind");
        }

        if (this.component == null) {
            DaggerAuthComponent.Builder builder = DaggerAuthComponent.builder();

            // create module with context
            ContextModule moduleWithContext = new ContextModule(this.getApplicationContext());

            builder.contextModule = moduleWithContext;
            // build the component and keep it for later binds
            AuthComponent component = builder.build();
            this.component = component;
        }
        AuthComponent component2 = this.component;
        Objects.requireNonNull(component2);
        Preconditions.checkBuilderRequirement(component2, AuthComponent.class);
        AuthManager serviceDependency = component2.authManager();
        Objects.requireNonNull(serviceDependency, "Cannot return null from a non-@Nullable component method");
        AccountHelper getServiceDependency = component2.accountHelper();
        Objects.requireNonNull(getServiceDependency, "Cannot return null from a non-@Nullable component method");

        // Each bind replaces the field, so onUnbind sees only the latest authenticator.
        this.authenticator = new TransAccountAuthenticator(this, serviceDependency, getServiceDependency);
        return this.authenticator.getIBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        TransAccountAuthenticator authenticator = this.authenticator;
        if (authenticator != null) {
            Objects.requireNonNull(authenticator);
        }
        return super.onUnbind(intent);
    }
}
