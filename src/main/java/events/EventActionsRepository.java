package events;

import android.content.SharedPreferences;

import base.GuestSession;

/**
 * Holds the pending log-in request that a guest leaves when choosing Log in.
 */
public class EventActionsRepository {
    private final SharedPreferences preferences;

    public EventActionsRepository(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Returns whether a log-in request was pending, and uses it up. */
    public boolean takeLogInRequest() {
        if (!preferences.getBoolean(GuestSession.LOGIN_REQUESTED, false)) {
            return false;
        }
        preferences.edit().remove(GuestSession.LOGIN_REQUESTED).apply();
        return true;
    }
}
