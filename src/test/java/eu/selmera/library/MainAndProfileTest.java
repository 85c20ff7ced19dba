/*
 * Robolectric tests of the main activity and the profile activity, each built through its
 * lifecycle with buildActivity and setup. The main test checks which fragment sits in
 * R.id.flMainContent and how the static TransMessageMainActivity.isRunning flag changes across
 * destroy. The profile tests take the intent that ProfileLauncher.launch starts from the main
 * activity and build ActivityProfile from it. They then check its fragment, arguments, trans id
 * view and its up and back handling, and that an intent without a trans id fails.
 */
package eu.selmera.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import content.ContentFragment;

import eu.selmera.R;
import eu.selmera.contacts.ActivityProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import profile.ProfileFragment;

/** The main screen shows its content; the profile screen shows the trans id it was given. */
@RunWith(RobolectricTestRunner.class)
public class MainAndProfileTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void mainScreenShowsContentWhileRunning() {
        // setup() drives create, start and resume, so the fragment can be checked as resumed and
        // the running flag as set.
        ActivityController<TransMessageMainActivity> controller = Robolectric.buildActivity(TransMessageMainActivity.class).setup();
        Fragment shown = controller.get().getSupportFragmentManager().findFragmentById(R.id.flMainContent);
        assertTrue(shown instanceof ContentFragment);
        assertTrue(shown.isResumed());
        assertTrue(TransMessageMainActivity.isRunning);
        controller.destroy();
        // The flag is static, so it is read through the class; destroying the controller must
        // clear it again.
        assertFalse(TransMessageMainActivity.isRunning);
    }

    @Test
    public void profileShowsTransIdAndUpAndBackFinish() {
        TransMessageMainActivity main = Robolectric.buildActivity(TransMessageMainActivity.class).setup().get();
        ActivityProfile.ProfileLauncher.launch(main, "T4711", true);
        // Robolectric records the started intent instead of opening the activity, so the test
        // builds ActivityProfile from that intent itself.
        Intent started = shadowOf(main).getNextStartedActivity();
        ActivityProfile profile = Robolectric.buildActivity(ActivityProfile.class, started).setup().get();
        Fragment shown = profile.getSupportFragmentManager().findFragmentById(R.id.flMainContent);
        assertTrue(shown instanceof ProfileFragment);
        // The isMyProfile argument carries the true passed to launch.
        assertTrue(shown.requireArguments().getBoolean("isMyProfile"));
        assertEquals("T4711", ((TextView) shown.requireView().findViewById(R.id.tvProfileTransId)).getText().toString());
        int options = profile.getSupportActionBar().getDisplayOptions();
        // Display options are a bit field; only the home-as-up bit is checked.
        assertTrue((options & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        assertTrue(profile.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(profile.isFinishing());
        // A fresh instance is needed for the back check because the first one is already
        // finishing.
        ActivityProfile other = Robolectric.buildActivity(ActivityProfile.class, started).setup().get();
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void profileWithoutTransIdThrows() {
        try {
            Robolectric.buildActivity(ActivityProfile.class, new Intent(app, ActivityProfile.class)).setup();
            fail();
        } catch (RuntimeException e) {
            Throwable cause = e;
            // Robolectric may wrap the exception thrown during setup, so the cause chain is walked
            // to the first IllegalStateException; if there is none, the loop stops at the root
            // cause and that message is compared.
            while (!(cause instanceof IllegalStateException) && cause.getCause() != null) {
                cause = cause.getCause();
            }
            assertEquals("Cannot open profile without trans id", cause.getMessage());
        }
    }
}
