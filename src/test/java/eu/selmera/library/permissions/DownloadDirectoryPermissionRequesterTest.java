/*
 * Robolectric tests of DownloadDirectoryPermissionRequester as used by a fragment that builds it
 * in a field. Each test adds a fresh DownloadFragment to an ActivityHost, launches the requester's
 * permissionLauncher, and answers the request by hand. To answer, answer reads the shadow's last
 * request and feeds its request code back to the activity. A grant must run onGrantedCallback
 * once. A denial shows either the rationale dialog or the revoked dialog, chosen by
 * shouldShowRequestPermissionRationale; their buttons ask again, open the app's settings page, or
 * just close.
 */
package eu.selmera.library.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleRegistry;

import eu.selmera.R;

import host.ActivityHost;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The download-directory permission request of a fragment, made before it is created. */
@RunWith(RobolectricTestRunner.class)
public class DownloadDirectoryPermissionRequesterTest {
    private static final String PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /** A fragment that makes its requester as a field, as the requester asks. */
    public static class DownloadFragment extends Fragment {
        int granted;
        /**
         * The requester is built while the fragment is being constructed, before it is attached or
         * created.
         */
        final DownloadDirectoryPermissionRequester requester = new DownloadDirectoryPermissionRequester(this);

        {
            // The instance initializer runs after the field above, so the requester exists when
            // its callback is set; each grant adds one to granted.
            requester.onGrantedCallback = () -> {
                granted++;
                // The callback has a Kotlin Unit return type, so the Java lambda must return
                // Unit.INSTANCE.
                return Unit.INSTANCE;
            };
        }
    }

    private ActivityController<ActivityHost> controller;
    private ActivityHost activity;
    private DownloadFragment fragment;

    @Before
    public void showFragment() {
        controller = Robolectric.buildActivity(ActivityHost.class).setup();
        activity = controller.get();
        fragment = new DownloadFragment();
        // commitNow adds the fragment synchronously, so it is created before any test launches the
        // request.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "download").commitNow();
    }

    private void launchAndAnswer(boolean grant) {
        fragment.requester.permissionLauncher.launch(PERMISSION);
        answer(grant);
    }

    private void answer(boolean grant) {
        // The request code from this record is what routes the result back to the requester; the
        // first requested permission must be the storage one.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(PERMISSION, request.requestedPermissions[0]);
        if (grant) {
            // Granting on the shadow application keeps later permission checks in line with the
            // granted result sent below.
            shadowOf(activity.getApplication()).grantPermissions(PERMISSION);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // Idling the main looper runs what the result posts, such as the callback or the dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AlertDialog shownDialog(int messageId) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(messageId), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void grantRunsCallbackAndDestructionUnregisters() {
        launchAndAnswer(true);
        assertEquals(1, fragment.granted);

        controller.pause().stop().destroy();
        // No observers remain on the fragment's lifecycle after destroy, so the requester's
        // observer has been removed.
        assertEquals(0, ((LifecycleRegistry) fragment.getLifecycle()).getObserverCount());
    }

    @Test
    public void denialWithRationaleOffersGrantWhichAsksAgain() {
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(PERMISSION, true);
        launchAndAnswer(false);
        AlertDialog dialog = shownDialog(R.string.rationaleForWriteExternalStoragePermissionToDownloadingFile);
        assertEquals(0, fragment.granted);

        ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        // Compared by identity: a new request record means the positive button asked for the
        // permission again.
        assertTrue(first != shadowOf(activity).getLastRequestedPermission());
        answer(true);
        assertEquals(1, fragment.granted);
    }

    @Test
    public void denialWithoutRationaleOffersSettingsOrCancel() {
        launchAndAnswer(false);
        AlertDialog dialog = shownDialog(R.string.revokedWriteExternalStoragePermissionToDownloadingFile);
        // Cleared so the next started activity can only come from the click.
        shadowOf(activity).clearNextStartedActivities();
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent opens this app's details page through a package: URI.
        assertEquals("package:eu.selmera", settings.getDataString());

        launchAndAnswer(false);
        dialog = shownDialog(R.string.revokedWriteExternalStoragePermissionToDownloadingFile);
        shadowOf(activity).clearNextStartedActivities();
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        // Cancelling closes the dialog without starting an activity or running the grant callback.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals(0, fragment.granted);
    }
}
