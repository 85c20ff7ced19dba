package auth;

import android.app.Activity;
import android.os.Bundle;

/**
 * The log-in a guest asked for: the login screen, opened through the navigator, with the
 * launching activity's extras and the given ones.
 */
public class LogInAction {
    private final Activity activity;
    private final LogInNavigator navigator;

    public LogInAction(Activity activity, LogInNavigator navigator) {
        this.activity = activity;
        this.navigator = navigator;
    }

    public void perform(Bundle extras) {
        Bundle all = new Bundle();
        if (activity.getIntent().getExtras() != null) {
            all.putAll(activity.getIntent().getExtras());
        }
        all.putAll(extras);
        navigator.openLogIn(all);
    }
}
