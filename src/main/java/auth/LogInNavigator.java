/*
 * Starts the login screen from its activity with exactly the extras it is given, such as the
 * bundle LogInAction builds from the launching intent's extras and its own.
 */
package auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import eu.fensatia.FensaTiaLoginActivity;

/**
 * Opens the login screen (without the guest login) from the given activity.
 */
public class LogInNavigator {
    private final Activity activity;
    private final FirebaseAnalytics analytics;

    public LogInNavigator(Activity activity, FirebaseAnalytics analytics) {
        this.activity = activity;
        this.analytics = analytics;
    }

    public void openLogIn(Bundle extras) {
        Intent intent = new Intent(activity, FensaTiaLoginActivity.class);
        intent.putExtras(extras);
        activity.startActivity(intent);
    }
}
