package eu.selmera.library.permissions;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

/**
 * The permission-denied dialog's Open settings button: opens this app's details screen in the
 * system settings, where the user can grant the permission by hand.
 */
public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    public final DownloadDirectoryPermissionRequester requester;
    public final Fragment fragment;

    public OpenSettingsClickListener(DownloadDirectoryPermissionRequester requester, Fragment fragment) {
        this.requester = requester;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
        fragment.startActivity(intent);
    }
}
