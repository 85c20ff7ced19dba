package fcm;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The id of this device's push subscription, kept in the app's "fcm" preferences.
 */
public class SubscriptionCache {
    public static final String PREFERENCES = "fcm";
    public static final String KEY_SUBSCRIPTION_ID = "subscription_id";

    private final SharedPreferences preferences;

    public SubscriptionCache(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** The cached subscription id, or null. */
    public String get() {
        return preferences.getString(KEY_SUBSCRIPTION_ID, null);
    }

    public void clear() {
        preferences.edit().remove(KEY_SUBSCRIPTION_ID).apply();
    }
}
