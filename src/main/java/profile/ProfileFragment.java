/*
 * Inflates the profile layout and fills its trans-id text view with the "PROFILE_TRANS_ID" string
 * from the fragment's arguments.
 */
package profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import eu.selmera.R;

/**
 * A user's profile: shows the Trans id it was given in "PROFILE_TRANS_ID".
 */
public class ProfileFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.profile_fragment, container, false);
        TextView tvProfileTransId = view.findViewById(R.id.tvProfileTransId);
        // requireArguments throws IllegalStateException when the fragment has no arguments; a
        // bundle without the key gives null, which TextView shows as empty text.
        tvProfileTransId.setText(requireArguments().getString("PROFILE_TRANS_ID"));
        return view;
    }
}
