/*
 * Button base that, after each size change, centres a left compound drawable and the text together
 * by switching to left gravity and computing a left padding. Enabling or disabling it swaps the
 * colour of the text shadow.
 */
package eu.fensatia.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;

import eu.selmera.R;

public class TransButton extends AppCompatButton {

	public TransButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onSizeChanged(int width, int height, int oldwidth, int oldheight) {
		super.onSizeChanged(width, height, oldwidth, oldheight);

		/*
		 * Dynamically move start of text when button has icon on the left
		 */
		if (width > 0) {
			// Index 0 is the left compound drawable; a drawable set after the last size change is
			// not repositioned until the next one.
			Drawable[] drawables = getCompoundDrawables();
			if (drawables[0] != null) { // left
				int leftPadding = getPaddingLeft();
				int topPadding = getPaddingTop();
				int rightPadding = getPaddingRight();
				int bottomPadding = getPaddingBottom();

				int textWidth = (int) getPaint().measureText(getText().toString());
				if (textWidth > 0) {
					// Width 300, text 100 and a 24 px icon give 150 - 50 - 12 = 88; empty text
					// keeps the current left padding.
					leftPadding = (getWidth() / 2) - (textWidth / 2) - (drawables[0].getIntrinsicWidth() / 2);
				}

				setCompoundDrawablePadding(5);
				setGravity(Gravity.LEFT);
				setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
			}
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		Resources resources;
		int color;
		if (enabled) {
			resources = getResources();
			color = R.color.ButtonShadowColor;
		} else {
			resources = getResources();
			color = R.color.ButtonDisabledShadowColor;
		}
		// Shadow with a 1 px radius, offset 3 px downward, coloured by enabled state.
		setShadowLayer(1.0f, 0.0f, 3.0f, resources.getColor(color));
	}
}
