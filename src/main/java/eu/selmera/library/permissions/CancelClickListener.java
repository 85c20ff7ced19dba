package eu.selmera.library.permissions;

import android.content.DialogInterface;

/**
 * The permission-denied dialog's Cancel button: dismisses the dialog and nothing more.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener INSTANCE = new CancelClickListener();

    private CancelClickListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
