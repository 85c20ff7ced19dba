/*
 * Shows a single user profile. ProfileLauncher starts the activity with a trans id and an
 * isMyProfile flag. onNewIntent copies both into a new ProfileFragment's arguments, stores it as
 * fragmentToSwitch and shows it through the inherited fragmentSwitcher. Back and the Up item both
 * finish the activity instead of walking a fragment back stack.
 */
package eu.selmera.contacts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import content.ContentFragment;

import eu.selmera.library.TransMessageMainActivity;

import profile.ProfileFragment;

public final class ActivityProfile extends TransMessageMainActivity {
    @Override
    @SuppressLint("MissingSuperCall")
    public void onNewIntent(Intent intent) {
        // A missing trans id throws IllegalStateException below; a missing isMyProfile flag
        // defaults to false.
        String transId = intent.getStringExtra("PROFILE_TRANS_ID");
        if (transId != null) {
            boolean isMyProfile = intent.getBooleanExtra("isMyProfile", false);
            Fragment fragment = new ProfileFragment();
            Bundle arguments = new Bundle();
            arguments.putBoolean("isMyProfile", isMyProfile);
            arguments.putString("PROFILE_TRANS_ID", transId);
            fragment.setArguments(arguments);
            // fragmentToSwitch must be set before showMainFragment runs, because that method reads
            // it without a null check.
            fragmentToSwitch = fragment;
            showMainFragment();
            return;
        }
        throw new IllegalStateException("Cannot open profile without trans id");
    }

    @Override
    public Fragment createContentFragment() {
        return new ContentFragment();
    }

    @Override
    public void showMainFragment() {
        // Skips the switch when the fragment is already added, so a repeated call does not add it
        // a second time.
        if (!fragmentToSwitch.isAdded()) {
            fragmentSwitcher.switchFragment(fragmentToSwitch, false, true);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The Up item finishes the activity, just like back does. Every other item goes to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    public static final class ProfileLauncher {
        /**
         * A null context makes this a no-op rather than an error.
         */
        public static final void launch(Context context, String transId, Boolean isMyProfile) {
            if (context != null) {
                Intent intent = new Intent(context, ActivityProfile.class);
                intent.putExtra("PROFILE_TRANS_ID", transId);
                intent.putExtra("isMyProfile", isMyProfile);
                context.startActivity(intent);
            }
        }
    }
}
