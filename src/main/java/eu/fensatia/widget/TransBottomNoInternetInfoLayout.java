/*
 * Inflates a bar layout into itself and applies optional text, text colour and background colour
 * from XML attributes to the bar and its text view. Any exception during inflation or attribute
 * reading is swallowed, so the layout keeps whatever was built up to that point. The hide listener
 * and the hidden flag are only stored here.
 */
package eu.fensatia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.selmera.R;

public class TransBottomNoInternetInfoLayout extends LinearLayout {

	public TextView infoText;
	public LinearLayout infoBar;
	public Animation.AnimationListener hideListener;
	public boolean hidden = false;

	public TransBottomNoInternetInfoLayout(Context context, AttributeSet attrs) {
		super(context, attrs, 0);

		try {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Attaches the inflated bar directly as a child of this layout.
			inflater.inflate(R.layout.trans_bottom_nointernet_info_bar, this, true);
			infoText = (TextView) findViewById(R.id.noInternetInfo);

			infoBar = (LinearLayout) findViewById(R.id.info_bar);
			// The background colour is set on both bar and text.
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TransBottomNoInternetInfoLayout, 0, 0);
			// Attributes apply only when both views are found; the typed array is recycled either
			// way.
			if (infoText != null && infoBar != null) {

				String text = a.getString(R.styleable.TransBottomNoInternetInfoLayout_infoBarText);
				if (text != null) {
					infoText.setText(text);
				}

				// -1 stands for unset, and it equals opaque white as an ARGB value, so an
				// attribute set to opaque white is treated as unset.
				int color = a.getColor(R.styleable.TransBottomNoInternetInfoLayout_infoBarTextColor, -1);
				if (color != -1) {
					infoText.setTextColor(color);
				}

				color = a.getColor(R.styleable.TransBottomNoInternetInfoLayout_infoBarBackground, -1);
				if (color != -1) {
					infoBar.setBackgroundColor(color);
					infoText.setBackgroundColor(color);
				}
			}
			// Reached only if nothing above threw.
			a.recycle();
		} catch (Exception e) {
			// Do not worry
		}
	}

	/**
	 * Only stored; nothing here calls it.
	 */
	public void setAnimationHideListener(Animation.AnimationListener listener) {
		hideListener = listener;
	}
}
