package base;

import android.content.SharedPreferences;

/**
 * The guest session, kept in the "session" SharedPreferences: the login screen's guest login
 * sets GUEST_SESSION_ACTIVE; ending it leaves a LOGIN_REQUESTED for the splash screen.
 */
public class GuestSession {
    public static final String PREFERENCES = "session";
    public static final String GUEST_SESSION_ACTIVE = "GUEST_SESSION_ACTIVE";
    public static final String LOGIN_REQUESTED = "LOGIN_REQUESTED";

    private final SharedPreferences preferences;

    public GuestSession(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean isActive() {
        return preferences.getBoolean(GUEST_SESSION_ACTIVE, false);
    }

    /** Ends the guest session and leaves a log-in request. */
    public void remove() {
        preferences.edit()
                .remove(GUEST_SESSION_ACTIVE)
                .putBoolean(LOGIN_REQUESTED, true)
                .apply();
    }
}
