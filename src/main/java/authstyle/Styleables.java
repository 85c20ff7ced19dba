package authstyle;

import eu.selmera.R;

/**
 * The styleable array of the no-internet info bar, as the app's R declares it.
 */
public final class Styleables {
    /** 0 background colour, 1 text, 2 text colour. */
    public static int[] attributes = R.styleable.TransBottomNoInternetInfoLayout;

    private Styleables() {
    }
}
