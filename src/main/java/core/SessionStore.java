package core;

import android.content.Context;
import android.content.SharedPreferences;

import base.GuestSession;

/**
 * The login session, kept in the same "session" SharedPreferences that the splash screen reads:
 * the last Trans id, the guest session and the first guest login date.
 */
public class SessionStore {
    public final SharedPreferences preferences;

    public SessionStore(Context context) {
        this.preferences = context.getSharedPreferences(GuestSession.PREFERENCES, Context.MODE_PRIVATE);
    }

    /** Keeps the Trans id the user logged in with, prefilled on the login screen next time. */
    public void saveTransId(String transId) {
        preferences.edit().putString("TRANS_ID", transId).apply();
    }

    /** Starts a guest session. */
    public void startGuestSession() {
        preferences.edit().putBoolean(GuestSession.GUEST_SESSION_ACTIVE, true).apply();
    }
}
