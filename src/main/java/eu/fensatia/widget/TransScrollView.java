/*
 * Adds no behaviour; it only forwards the inflation constructor to ScrollView.
 */
package eu.fensatia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Description:<br>
 * Wrapper for ScrollView.
 * 
 */
public class TransScrollView extends ScrollView {

	public TransScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
