/*
 * Starts the guest-user activity with the guest session flag set and a package named
 * eu.drarorix.transexpress installed, then checks its buttons and its checks at start. Call us
 * opens the dialer with the guest phone number. Log in clears the flag and leads through the
 * splash screen to the login activity without its guest button. When the flag is missing or the
 * package is missing, the activity finishes and starts the splash screen; a missing package also
 * removes the account.
 */
package eu.selmera.library;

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
import android.widget.Button;

import base.GuestSession;

import eu.fensatia.FensaTiaLoginActivity;
import eu.selmera.R;
import eu.selmera.splash.SplashScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The guest screen dials, ends the session into the login screen, and checks on resume. */
@RunWith(RobolectricTestRunner.class)
public class GuestScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences session = app.getSharedPreferences(GuestSession.PREFERENCES, Context.MODE_PRIVATE);

    @Before
    public void guestWithTransApp() {
        session.edit().putBoolean(GuestSession.GUEST_SESSION_ACTIVE, true).commit();
        PackageInfo transApp = new PackageInfo();
        transApp.packageName = "eu.drarorix.transexpress";
        // Installing the package in the shadow package manager lets the activity's check find it;
        // one test deletes it again.
        shadowOf(app.getPackageManager()).installPackage(transApp);
    }

    private TransMessageGuestUserActivity start() {
        TransMessageGuestUserActivity guest = Robolectric.buildActivity(TransMessageGuestUserActivity.class).setup().get();
        // Idling runs anything the activity posted during setup before the test looks at it.
        shadowOf(Looper.getMainLooper()).idle();
        return guest;
    }

    private void assertBackAtSplash(TransMessageGuestUserActivity guest) {
        assertTrue(guest.isFinishing());
        // After finishing, the next activity started must be the splash screen.
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void callUsDialsAndLogInLeadsToLoginScreen() {
        TransMessageGuestUserActivity guest = start();
        assertFalse(guest.isFinishing());
        Button logIn = guest.findViewById(R.id.btLoginFromGuestActivity);
        assertEquals("Log in", logIn.getText().toString());

        guest.findViewById(R.id.btCallUsFromGuestActivity).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI is "tel:" followed by the guest phone number string resource.
        assertEquals("tel:" + app.getString(R.string.guestUserPhoneNumber), dial.getData().toString());

        logIn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Log in clears the guest flag before anything else is checked.
        assertFalse(session.getBoolean(GuestSession.GUEST_SESSION_ACTIVE, false));
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(guest.isFinishing());

        // The splash screen is built from the intent the guest screen started; with the flag
        // cleared, it starts the login activity.
        Robolectric.buildActivity(SplashScreenActivity.class, splash).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(FensaTiaLoginActivity.class.getName(), login.getComponent().getClassName());
        // The guest button is not requested on this path back to login.
        assertFalse(login.getBooleanExtra("AUTH_SHOW_GUEST_BUTTON", false));
    }

    @Test
    public void endedSessionGoesBackToSplash() {
        // The flag is removed, not set to false, so the activity finds no session at all.
        session.edit().remove(GuestSession.GUEST_SESSION_ACTIVE).commit();
        assertBackAtSplash(start());
    }

    @Test
    public void missingTransAppRemovesAccountAndGoesBackToSplash() {
        shadowOf(app.getPackageManager()).deletePackage("eu.drarorix.transexpress");
        AccountManager accountManager = AccountManager.get(app);
        // The account is added through the shadow, so no authenticator is involved, and the test
        // expects the activity to remove it.
        shadowOf(accountManager).addAccount(new Account("T1000", "eu.drarorix.v3"));
        assertBackAtSplash(start());
        assertEquals(0, accountManager.getAccountsByType("eu.drarorix.v3").length);
    }
}
