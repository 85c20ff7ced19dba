/*
 * Base of screens tied to a session: onCreate takes the GuestSession from the application's
 * AppComponent and listens to the "session" SharedPreferences, so that when a change of
 * GUEST_SESSION_ACTIVE leaves no active guest session, the subclass's onSessionInvalid runs;
 * onDestroy removes the listener.
 */
package base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import di.AppComponent;

import eu.selmera.library.TransMessageApplication;

import events.SessionEvent;

/**
 * Base of the screens that belong to a session: it holds the guest session and reports its end
 * to the subclass through onSessionInvalid.
 */
public abstract class BaseAccountActivity extends AppCompatActivity {
    protected GuestSession guestSession;
    private SharedPreferences sessionPreferences;

    /**
     * Kept in a field because SharedPreferences does not hold its listeners strongly, and the same
     * instance is needed to unregister it.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener sessionListener = (preferences, key) -> {
        // A removal of the key, as GuestSession.remove does, also counts as a change; a change
        // that leaves the flag true calls nothing.
        if (GuestSession.GUEST_SESSION_ACTIVE.equals(key) && !guestSession.isActive()) {
            onSessionInvalid(new SessionEvent());
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppComponent component = (AppComponent) ((TransMessageApplication) getApplicationContext()).appComponent;
        guestSession = component.sessionManagerProvider.get();
        super.onCreate(savedInstanceState);
        sessionPreferences = getSharedPreferences(GuestSession.PREFERENCES, Context.MODE_PRIVATE);
        sessionPreferences.registerOnSharedPreferenceChangeListener(sessionListener);
    }

    @Override
    public void onDestroy() {
        sessionPreferences.unregisterOnSharedPreferenceChangeListener(sessionListener);
        super.onDestroy();
    }

    public abstract void onSessionInvalid(SessionEvent event);

    public abstract void onGuestPolicyChanged();

    public abstract void onAccountRemoved();

    public abstract void onLogoutRequired();

    public abstract void onLoginRequired();
}
