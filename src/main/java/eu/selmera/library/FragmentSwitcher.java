/*
 * Swaps the fragment shown in one container for another in a single transaction; callers choose
 * whether Back can undo it and whether it may commit after the host's state was saved.
 */
package eu.selmera.library;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Puts a fragment into the main screen's container, replacing the one shown.
 */
public class FragmentSwitcher {
    private final FragmentManager fragmentManager;
    private final int containerId;

    public FragmentSwitcher(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void switchFragment(Fragment fragment, boolean addToBackStack, boolean allowStateLoss) {
        FragmentTransaction transaction = fragmentManager.beginTransaction().replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        if (allowStateLoss) {
            // Unlike commit(), this does not throw after the state was saved; the change may then
            // be lost on restore.
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }
}
