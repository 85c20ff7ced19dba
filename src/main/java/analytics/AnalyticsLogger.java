package analytics;

import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The analytics service that the login screen logs its events to, and a plain log of messages.
 */
public final class AnalyticsLogger {
    public static FirebaseAnalytics firebaseAnalytics;

    private AnalyticsLogger() {
    }

    public static void log(String message) {
        Log.d("AnalyticsLogger", String.valueOf(message));
    }
}
