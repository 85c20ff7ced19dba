/*
 * Toggles an accept button between an idle state and a loading state that shows an animated
 * drawable to the left of its text. showLoading places the drawable, starts its first layer if
 * that layer is animatable, aligns the content left and picks a left padding that centres the
 * text; showIdle stops that layer, removes the drawable and restores the padding captured at
 * construction. setLoadingState picks one of them, and the button accepts clicks only while idle.
 */
package eu.dorrario.controls;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import eu.selmera.R;

import ui.Paddings;

import eu.fensatia.widget.TransButton;

public class TransAcceptButton extends TransButton {

	/**
	 * Captured after the TransButton constructor, so these are the padding values from XML and
	 * style, with variant 1; showIdle restores them.
	 */
	public Paddings paddings = new Paddings(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom(), 1);
	/**
	 * One drawable instance serves both states, so showIdle stops the same layer that showLoading
	 * started.
	 */
	public LayerDrawable animation = (LayerDrawable) getResources().getDrawable(R.drawable.button_accept_animation);

	public TransAcceptButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void showIdle() {
		if (animation.getDrawable(0) instanceof Animatable) {
			((Animatable) animation.getDrawable(0)).stop();
		}

		setGravity(Gravity.CENTER);
		setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		int left;
		// Both branches take the captured left padding, so the variant leaves the result
		// unchanged.
		switch (paddings.variant) {
			case 0:
				left = paddings.leftPadding;
				break;
			default:
				left = paddings.leftPadding;
				break;
		}
		setPadding(left, paddings.TopPadding(), paddings.RightPadding(), paddings.BottomPadding());
		setClickable(true);
	}

	public void showLoading() {
		setCompoundDrawablesWithIntrinsicBounds(animation, null, null, null);
		if (animation.getDrawable(0) instanceof Animatable) {
			((Animatable) animation.getDrawable(0)).start();
		}
		int textWidth = (int) getPaint().measureText(getText().toString());
		// The icon and a 10 px gap sit before the text and the text is centred; width 300, text
		// 100 and icon 24 give 150 - 50 - 24 - 10 = 66. Before layout the width is 0 and the
		// result is negative.
		int left = (getWidth() / 2) - (textWidth / 2) - animation.getIntrinsicWidth() - 10;

		setCompoundDrawablePadding(10);
		setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		setPadding(left, paddings.TopPadding(), paddings.RightPadding(), paddings.BottomPadding());
		setClickable(false);
	}

	public void setLoadingState(Boolean loading) {
		if (loading) {
			showLoading();
		} else {
			showIdle();
		}
	}
}
