package eu.fensatia.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.c0_2;

/**
 * Description:
 * <br>
 * Wrapper
 * 
 */
public class TransValidationSummary extends c0_2 {

	/**
	 * Only forwards the XML constructor to its superclass.
	 */
	public TransValidationSummary(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
