package host;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An activity of the app that hosts views which need their activity, such as the
 * SideScrollAlphabetIndexer.
 */
public class ActivityHost extends AppCompatActivity {
}
