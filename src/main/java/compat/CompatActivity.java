package compat;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's base activity: AppCompat, for the support action bar, fragments and generic
 * findViewById.
 */
public class CompatActivity extends AppCompatActivity {
}
