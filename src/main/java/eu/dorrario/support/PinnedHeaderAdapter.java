package eu.dorrario.support;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter for an AmazingRecyclerView: tells for each first visible position how the pinned header
 * is shown (0 hidden, 1 in place, 2 pushed up by the next section) and fills the header for it.
 */
public abstract class PinnedHeaderAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public PinnedHeaderListener pinnedHeaderListener;

    public abstract int getPinnedHeaderState(int position);

    public abstract void configurePinnedHeader(View header, int position, int alpha);

    /**
     * Told the first visible position whenever the pinned header must be updated.
     */
    public interface PinnedHeaderListener {
        void updatePinnedHeader(int firstVisibleItem);
    }
}
