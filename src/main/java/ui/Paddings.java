package ui;

/**
 * The four paddings a view had from XML and style, kept so the view can restore them. variant
 * tells which kind of button took them.
 */
public class Paddings {
    public final int leftPadding;
    public final int variant;
    private final int topPadding;
    private final int rightPadding;
    private final int bottomPadding;

    public Paddings(int left, int top, int right, int bottom, int variant) {
        this.leftPadding = left;
        this.topPadding = top;
        this.rightPadding = right;
        this.bottomPadding = bottom;
        this.variant = variant;
    }

    public int TopPadding() {
        return topPadding;
    }

    public int RightPadding() {
        return rightPadding;
    }

    public int BottomPadding() {
        return bottomPadding;
    }
}
