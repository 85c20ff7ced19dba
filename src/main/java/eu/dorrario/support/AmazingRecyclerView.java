/*
 * Draws one header view over a RecyclerView's list and slides or fades it as items scroll, with
 * the list's adapter deciding what the header shows. setAdapter accepts only a PinnedHeaderAdapter
 * and registers this view as its listener. onMeasure sizes the header, and onLayout places it at
 * the top and passes the first visible position to updatePinnedHeader, which asks the adapter for
 * a state and sets drawPinnedHeader. dispatchDraw then paints the header after the children, so it
 * sits above them. The header is laid out by hand from the stored width and height, so those
 * values are only valid after a measure pass.
 */
package eu.dorrario.support;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import logging.Logging;

public class AmazingRecyclerView extends RecyclerView implements PinnedHeaderAdapter.PinnedHeaderListener {

    /**
     * Header view that this class's own measure, layout and draw overrides position and paint.
     */
    public View pinnedHeaderView;
    public PinnedHeaderAdapter headerAdapter;

    /**
     * Filled from the header's measured size in onMeasure and reused by every manual layout call
     * on the header.
     */
    public int pinnedHeaderWidth;
    public int pinnedHeaderHeight;
    /**
     * Written by updatePinnedHeader and setPinnedHeaderView, and read by dispatchDraw on each
     * draw.
     */
    public boolean drawPinnedHeader;

    /**
     * Passing null clears the draw flag so dispatchDraw stops painting the old view. A new header
     * turns fading edges off so the edge fade does not darken it. requestLayout then runs
     * onMeasure and onLayout to size and place it.
     */
    public void setPinnedHeaderView(View v) {
        this.pinnedHeaderView = v;
        if (pinnedHeaderView != null) {
            setFadingEdgeLength(0);
        } else {
            drawPinnedHeader = false;
        }
        requestLayout();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Any exception from the layout pass or the header update is logged rather than thrown, so
        // a failed update keeps the previous header state.
        try {
            super.onLayout(changed, l, t, r, b);

            if (this.pinnedHeaderView != null) {
                // Resets the header to the top at its measured size before the state decides
                // whether it moves up.
                this.pinnedHeaderView.layout(0, 0, this.pinnedHeaderWidth, this.pinnedHeaderHeight);
                int firstVisibleViewPosition = getFirstVisibleViewPosition();
                // -1 means there is no visible item or the layout manager is unsupported; the
                // header state is then left as it was.
                if (firstVisibleViewPosition >= 0) {
                    this.updatePinnedHeader(firstVisibleViewPosition);
                }
            }
        } catch (Exception e) {
            Logging.Logger.INSTANCE.error(e);
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // A null adapter also fails this check, so the adapter cannot be cleared through this
        // method.
        if (!(adapter instanceof PinnedHeaderAdapter)) {
            throw new IllegalArgumentException("AmazingRecyclerView" + " must use adapter of type " + PinnedHeaderAdapter.class.getSimpleName());
        }
        headerAdapter = (PinnedHeaderAdapter) adapter;
        headerAdapter.pinnedHeaderListener = this;
        super.setAdapter(adapter);
    }

    /**
     * Returns the first visible adapter position from a linear-family layout manager, or -1 for
     * any other manager. GridLayoutManager is a subclass of LinearLayoutManager, so the first
     * instanceof test matches it too.
     */
    private int getFirstVisibleViewPosition() {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        LinearLayoutManager llm;
        if (layoutManager instanceof LinearLayoutManager) {
            llm = (LinearLayoutManager) layoutManager;
        } else if (layoutManager instanceof GridLayoutManager) {
            llm = (GridLayoutManager) layoutManager;
        } else {
            return -1;
        }
        return llm.findFirstVisibleItemPosition();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The header is drawn after super.dispatchDraw so it covers the list items beneath it.
        super.dispatchDraw(canvas);
        if (drawPinnedHeader) {
            drawChild(canvas, pinnedHeaderView, getDrawingTime());
        }
    }

    @Override
    public PinnedHeaderAdapter getAdapter() {
        // Returns the narrowed adapter type stored by setAdapter, which is null until an adapter
        // is set.
        return headerAdapter;
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (pinnedHeaderView != null) {
            // Measured with the list's own specs, so it can be as large as the list itself.
            measureChild(pinnedHeaderView, widthSpec, heightSpec);
            pinnedHeaderWidth = pinnedHeaderView.getMeasuredWidth();
            pinnedHeaderHeight = pinnedHeaderView.getMeasuredHeight();
        }
    }

    /**
     * Header state 0 hides the pinned header, 1 shows it in place and 2 pushes it up
     * (fading it out) as the first child scrolls away.
     */
    @Override
    public void updatePinnedHeader(int firstVisibleItem) {
        if (pinnedHeaderView == null) {
            return;
        }

        // headerAdapter must already be set. The adapter maps the position to state 0, 1 or 2; any
        // other value leaves the header unchanged.
        int state = headerAdapter.getPinnedHeaderState(firstVisibleItem);

        switch (state) {
            case 0: {
                drawPinnedHeader = false;
                break;
            }

            case 1: {
                headerAdapter.configurePinnedHeader(pinnedHeaderView, firstVisibleItem, 255);
                // Re-laid out only when an earlier push moved it, which saves a layout call on
                // each scroll.
                if (pinnedHeaderView.getTop() != 0) {
                    pinnedHeaderView.layout(0, 0, pinnedHeaderWidth, pinnedHeaderHeight);
                }
                drawPinnedHeader = true;
                break;
            }

            case 2: {
                // Null when the list has no children; the method then returns with the draw flag
                // unchanged.
                View firstView = getChildAt(0);
                if (firstView == null) {
                    return;
                }
                int bottom = firstView.getBottom();
                int itemHeight = pinnedHeaderView.getHeight();
                int y;
                int alpha;
                // Example: a 60 px header over a first child whose bottom is at 45 gives y = -15
                // and alpha = 255 * 45 / 60 = 191. The header is raised 15 px and partly
                // transparent. Once the bottom reaches 60, the header rests at y = 0 and is fully
                // opaque.
                if (bottom < itemHeight) {
                    y = (bottom - itemHeight);
                    alpha = 255 * (itemHeight + y) / itemHeight;
                } else {
                    y = 0;
                    alpha = 255;
                }

                headerAdapter.configurePinnedHeader(pinnedHeaderView, firstVisibleItem, alpha);

                if (pinnedHeaderView.getTop() != y) {
                    pinnedHeaderView.layout(0, y, pinnedHeaderWidth, pinnedHeaderHeight + y);
                }

                drawPinnedHeader = true;
                break;
            }
        }
    }

    /**
     * A layout manager must be set first, since its smooth-scroll state is read directly.
     */
    public void postWhenLayoutIdle(final Runnable runnable) {
        // When isSmoothScrolling() is false the runnable is posted at once. Otherwise any pending
        // copy is removed first, so only one delayed run stays queued, and it runs after 500 ms.
        if (!(getLayoutManager().isSmoothScrolling())) {
            post(runnable);
        } else {
            removeCallbacks(runnable);
            postDelayed(runnable, 500);
        }
    }

    /**
     * Vertical linear manager that prints and swallows exceptions from laying out children instead
     * of propagating them.
     */
    public static class AmazingLinearLayoutManager extends LinearLayoutManager {

        public AmazingLinearLayoutManager(Context context) {
            // Always vertical and not reversed.
            super(context, VERTICAL, false);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Constructor used when the view is inflated from XML attributes.
     */
    public AmazingRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

}
