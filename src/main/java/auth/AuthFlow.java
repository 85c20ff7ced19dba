package auth;

import android.app.Activity;
import android.content.Intent;

import eu.fensatia.FensaTiaLoginActivity;

/**
 * Starts authentication: the login screen, offering the guest login too.
 */
public final class AuthFlow {
    private AuthFlow() {
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, FensaTiaLoginActivity.class);
        intent.putExtra("AUTH_SHOW_GUEST_BUTTON", true);
        activity.startActivity(intent);
    }
}
