package corestyle;

import eu.selmera.R;

/**
 * The styleable arrays of the core controls, as the app's R declares them.
 */
public final class Styleables {
    /** 0 text size, 1 from-view id, 2 line colour, 3 to-view id. */
    public static int[] fromToView = R.styleable.FromToView;
    /** 0 animation duration, 1 content layout, 2 expanded, 3 handle id. */
    public static int[] expandableLayout = R.styleable.ExpandableLayout;

    private Styleables() {
    }
}
