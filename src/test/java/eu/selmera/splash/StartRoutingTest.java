/*
 * Robolectric tests that start the app's launcher intent under different stored states and check
 * which screen the splash activity opens next. Each test first seeds state: an account in the
 * shadow AccountManager, flags in the GuestSession preferences, or an installed package. Then it
 * calls launch, which checks that the launcher resolves to SplashScreenActivity, builds it, drains
 * the main looper, checks whether the splash finished, and returns the intent it started.
 */
package eu.selmera.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;

import base.GuestSession;

import eu.fensatia.FensaTiaLoginActivity;
import eu.selmera.library.TransMessageGuestUserActivity;
import eu.selmera.library.TransMessageMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher intent routes by account, log-in request and guest session. */
@RunWith(RobolectricTestRunner.class)
public class StartRoutingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences session = app.getSharedPreferences(GuestSession.PREFERENCES, Context.MODE_PRIVATE);

    /** Starts the launcher activity and returns the screen it opens. */
    private Intent launch(boolean expectFinished) {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage("eu.selmera");
        assertEquals(SplashScreenActivity.class.getName(), launcher.getComponent().getClassName());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        // Runs the work still queued on the main looper, so a start queued during setup is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // True where the splash closes itself after routing (main or guest screen); false where it
        // stays behind the login screen.
        assertEquals(expectFinished, splash.isFinishing());
        // Takes the oldest recorded start and removes it, so a second launch in the same test
        // reads its own start.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void freshInstallOpensLoginWithGuestButton() {
        Intent next = launch(false);
        assertEquals(FensaTiaLoginActivity.class.getName(), next.getComponent().getClassName());
        // The default is false, so a missing extra fails this check.
        assertTrue(next.getBooleanExtra("AUTH_SHOW_GUEST_BUTTON", false));
    }

    @Test
    public void accountOpensMainScreen() {
        shadowOf(AccountManager.get(app)).addAccount(new Account("T1000", "eu.drarorix.v3"));
        // A pending log-in request is also set, to show that an existing account takes precedence
        // over it.
        session.edit().putBoolean(GuestSession.LOGIN_REQUESTED, true).commit();
        Intent next = launch(true);
        assertEquals(TransMessageMainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void guestSessionOpensGuestScreenOnlyWithTransApp() {
        session.edit().putBoolean(GuestSession.GUEST_SESSION_ACTIVE, true).commit();
        // Without eu.drarorix.transexpress the guest screen would send the user straight back.
        Intent next = launch(false);
        assertEquals(FensaTiaLoginActivity.class.getName(), next.getComponent().getClassName());

        PackageInfo transApp = new PackageInfo();
        transApp.packageName = "eu.drarorix.transexpress";
        // The guest flag is still set from before, so only the installed package differs between
        // the two launches.
        shadowOf(app.getPackageManager()).installPackage(transApp);
        next = launch(true);
        assertEquals(TransMessageGuestUserActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void logInRequestOpensLoginWithoutGuestButtonOnce() {
        session.edit().putBoolean(GuestSession.LOGIN_REQUESTED, true).commit();
        Intent next = launch(false);
        assertEquals(FensaTiaLoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("AUTH_SHOW_GUEST_BUTTON", false));
        // The request is removed from the preferences, not just set to false.
        assertFalse(session.contains(GuestSession.LOGIN_REQUESTED));
        // The request is used up: the next start offers the guest login again.
        assertTrue(launch(false).getBooleanExtra("AUTH_SHOW_GUEST_BUTTON", false));
    }
}
