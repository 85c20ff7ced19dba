/*
 * Sets up the main screen's layout and fragment switcher, then puts one content fragment into the
 * main container on first creation and again on each new intent, with no back-stack entry and with
 * state loss allowed. A static flag is raised in onCreate and lowered in onDestroy.
 */
package eu.selmera.library;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import content.ContentFragment;

import eu.selmera.R;

/**
 * The main screen: shows its content fragment through the fragment switcher. isRunning is true
 * while an instance lives.
 */
public class TransMessageMainActivity extends AppCompatActivity {
    public static boolean isRunning;

    protected Fragment fragmentToSwitch;
    protected FragmentSwitcher fragmentSwitcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isRunning = true;
        setContentView(R.layout.main_activity);
        fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager(), R.id.flMainContent);
        fragmentToSwitch = createContentFragment();
        // After a recreation the fragment manager restores the shown fragment itself, so only a
        // fresh start swaps one in.
        if (savedInstanceState == null) {
            onNewIntent(getIntent());
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showMainFragment();
    }

    public Fragment createContentFragment() {
        return new ContentFragment();
    }

    public void showMainFragment() {
        fragmentSwitcher.switchFragment(fragmentToSwitch, false, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isRunning = false;
    }
}
