/*
 * Behaves as AppCompatTextView and only forwards the inflation constructor, so layouts can use it
 * under its own name.
 */
package eu.fensatia.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Description:
 * <br>
 * Wrapper
 * 
 */
public class TransValidationSummary extends AppCompatTextView {

	public TransValidationSummary(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
