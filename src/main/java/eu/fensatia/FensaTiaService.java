/*
 * Bound service that hands out the account authenticator. Each bind logs itself, builds the auth
 * component on first use and takes the auth manager and account helper from it. It then creates a
 * new TransAccountAuthenticator and returns that authenticator's binder. Unbinding simply defers
 * to the base class.
 */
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

public class FensaTiaService extends Service {
    public AuthComponent component;
    @Inject
    public TransAccountAuthenticator authenticator;

    @Override
    public IBinder onBind(Intent intent) {
        Logger.initialize();
        // The bind is logged at error level to the Logger target, or to Android's error log when
        // no target is set.
        LogTarget connectionLogger = Logger.Holder.INSTANCE.target;
        if (connectionLogger != null) {
            connectionLogger.error("Auth ServiceBind");
        } else {
            Log.e("Logger", "Auth ServiceBind");
        }

        // The component is created on the first bind and reused for later ones.
        if (this.component == null) {
            DaggerAuthComponent.Builder builder = DaggerAuthComponent.builder();

            // create module with context
            builder.contextModule = new ContextModule(this.getApplicationContext());
            // build the component and keep it for later binds
            this.component = builder.build();
        }
        // This check always passes here, since the block above leaves component non-null.
        Preconditions.checkBuilderRequirement(this.component, AuthComponent.class);
        AuthManager authManager = this.component.authManager();
        // A null from the component throws NullPointerException with this message.
        Objects.requireNonNull(authManager, "Cannot return null from a non-@Nullable component method");
        AccountHelper accountHelper = this.component.accountHelper();
        Objects.requireNonNull(accountHelper, "Cannot return null from a non-@Nullable component method");

        // Each bind replaces the field.
        this.authenticator = new TransAccountAuthenticator(this, authManager, accountHelper);
        // Clients reach the authenticator through this binder, which belongs to the authenticator
        // created in this call.
        return this.authenticator.getIBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returns the base class result, which is false for Service, so no onRebind is requested.
        return super.onUnbind(intent);
    }
}
