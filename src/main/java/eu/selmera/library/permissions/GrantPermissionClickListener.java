package eu.selmera.library.permissions;

import android.Manifest;
import android.content.DialogInterface;

/**
 * The rationale dialog's Grant button: asks for the storage permission again through the
 * requester's launcher.
 */
public final class GrantPermissionClickListener implements DialogInterface.OnClickListener {
    public final DownloadDirectoryPermissionRequester requester;

    public GrantPermissionClickListener(DownloadDirectoryPermissionRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        requester.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
