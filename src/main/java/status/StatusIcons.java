/*
 * Maps an interlocutor status code to the drawable resource shown for it.
 */
package status;

import eu.selmera.R;

import interlocutor.InterlocutorStatus;

/**
 * The icon shown for an interlocutor's status code.
 */
public final class StatusIcons {
    private StatusIcons() {
    }

    public static int iconForStatus(int statusId) {
        switch (statusId) {
            case InterlocutorStatus.AVAILABLE:
                return R.drawable.ic_status_available;
            case InterlocutorStatus.AWAY:
                return R.drawable.ic_status_away;
            // Any other code, unknown ones included, shows the offline icon.
            default:
                return R.drawable.ic_status_offline;
        }
    }
}
