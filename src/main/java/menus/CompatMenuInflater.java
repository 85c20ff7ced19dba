package menus;

import android.content.Context;

import androidx.appcompat.view.SupportMenuInflater;

/**
 * Inflates menu resources into support menus, such as the MenuBuilder of a popup.
 */
public class CompatMenuInflater extends SupportMenuInflater {
    public CompatMenuInflater(Context context) {
        super(context);
    }
}
