/*
 * Screen for guest users, with a button that calls a support number and a login button. Each
 * resume checks that the guest session is still active and that eu.drarorix.transexpress is
 * installed; if either check fails, the app restarts at the splash screen. Session-invalid,
 * account-removed and logout-required events also restart it, while guest-policy changes and
 * login-required events are ignored. The login button only removes the guest session.
 */
package eu.selmera.library;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import base.BaseAccountActivity;

import i2.ErrorLogger;

import eu.selmera.R;
import eu.selmera.splash.SplashScreenActivity;

import events.SessionEvent;

import java.util.Locale;

import util.AccountUtils;
import util.PhoneUtils;

public class TransMessageGuestUserActivity extends BaseAccountActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any exception while building the screen, including layout inflation, is logged instead
        // of thrown, so the activity can stay open with missing views or listeners.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.guest_user_activity);

            Button btCallUsFromGuestActivity = findViewById(R.id.btCallUsFromGuestActivity);
            if (btCallUsFromGuestActivity != null) {
                btCallUsFromGuestActivity.setOnClickListener(this);
            }

            Button btLoginFromGuestActivity = findViewById(R.id.btLoginFromGuestActivity);
            if (btLoginFromGuestActivity != null) {
                // The label is lowercased and then its first letter is uppercased, so "LOG IN"
                // becomes "Log in".
                String label = getResources().getString(R.string.ta_loginButton).toLowerCase(Locale.getDefault());
                btLoginFromGuestActivity.setText(label.substring(0, 1).toUpperCase(Locale.getDefault()) + label.substring(1));

                btLoginFromGuestActivity.setOnClickListener(this);
            }
        } catch (Exception ex) {
            ErrorLogger.INSTANCE.logError(yb.Logger.INSTANCE, ex, ex);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so an ended guest session or an uninstalled
        // eu.drarorix.transexpress is noticed after returning to this screen.
        if (guestSession.isActive() && verifyTransAppInstalled()) {
            return;
        }
        restartToSplash();
    }

    /**
     * Returns false when eu.drarorix.transexpress is absent, and in that case also removes the
     * account found by AccountUtils.
     */
    private boolean verifyTransAppInstalled() {
        try {
            getPackageManager().getPackageInfo("eu.drarorix.transexpress", 0);
        } catch (PackageManager.NameNotFoundException e) {
            yb.Logger.INSTANCE.error("eu.drarorix.transexpress not installed");
            AccountManager am = AccountManager.get(getBaseContext());
            Account account = AccountUtils.findAccount(am);
            if (account != null) {
                // Null callback and handler mean the removal is not awaited; restartToSplash runs
                // right after, whether or not it has finished.
                am.removeAccount(account, null, null);
            }
            return false;
        }
        return true;
    }

    @Override
    public void onSessionInvalid(SessionEvent event) {
        restartToSplash();
    }

    @Override
    public void onGuestPolicyChanged() {
        // do nothing
    }

    @Override
    public void onAccountRemoved() {
        restartToSplash();
    }

    @Override
    public void onLogoutRequired() {
        restartToSplash();
    }

    @Override
    public void onLoginRequired() {
        // do nothing
    }

    public final void restartToSplash() {
        // finish after starting the splash screen takes this screen off the back stack, so back
        // cannot return to it.
        startActivity(new Intent(this, SplashScreenActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btCallUsFromGuestActivity) {
            PhoneUtils.call(this, getString(R.string.guestUserPhoneNumber));
        } else if (v.getId() == R.id.btLoginFromGuestActivity) {
            // No navigation happens here; the screen only leaves when a later session callback or
            // resume check restarts to splash.
            guestSession.remove();
        }
    }
}
