package fcm;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * This device's push (FCM) token, kept in the app's "fcm" preferences.
 */
public class FcmTokenCache {
    public static final String KEY_FCM_TOKEN = "fcm_token";

    private final SharedPreferences preferences;

    public FcmTokenCache(Context context) {
        this.preferences = context.getSharedPreferences(SubscriptionCache.PREFERENCES, Context.MODE_PRIVATE);
    }

    /** The cached token, or null. */
    public String get() {
        return preferences.getString(KEY_FCM_TOKEN, null);
    }

    public void clear() {
        preferences.edit().remove(KEY_FCM_TOKEN).apply();
    }
}
