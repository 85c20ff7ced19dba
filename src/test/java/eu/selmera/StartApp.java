/*
 * Starts the app as a launcher would, with BackendStub fed from stubs/backend/data.json. It builds
 * the package's launch activity, then builds each activity the current screen starts, until a
 * screen starts none. It prints the class of that last screen and asserts nothing.
 */
package eu.selmera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import backend.BackendStub;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: launches the manifest's launcher activity with the backend
 * replacement running, follows the app's own navigation and prints the first screen a user sees.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        BackendStub backend = BackendStub.start(new String(
                Files.readAllBytes(Paths.get("stubs/backend/data.json")), StandardCharsets.UTF_8));
        try {
            Application application = RuntimeEnvironment.getApplication();
            // A fixed android_id gives the app a known device id for this run.
            Settings.Secure.putString(application.getContentResolver(), "android_id", "start-device");
            Intent intent = application.getPackageManager().getLaunchIntentForPackage("eu.selmera");
            Activity activity = null;
            // The loop ends on the first screen that starts no other activity; that screen is the
            // one printed.
            while (intent != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> screen = (Class<? extends Activity>)
                        Class.forName(intent.getComponent().getClassName());
                activity = Robolectric.buildActivity(screen, intent).setup().get();
                // The main looper is idled so navigation the screen posts during setup has
                // happened before the next started activity is read.
                shadowOf(Looper.getMainLooper()).idle();
                intent = shadowOf(application).getNextStartedActivity();
            }
            System.out.println("First screen: " + activity.getClass().getName());
        } finally {
            // The backend is stopped in finally, so it stops even if a screen throws while
            // starting.
            backend.stop();
        }
    }
}
