package eu.dorrario.controls;

import java.util.Comparator;

/**
 * Orders the indexer's letters by their position in the list they index.
 */
public class PositionComparator implements Comparator<SideScrollAlphabetIndexer.IndexItem> {
    public final SideScrollAlphabetIndexer indexer;

    public PositionComparator(SideScrollAlphabetIndexer indexer) {
        this.indexer = indexer;
    }

    @Override
    public int compare(SideScrollAlphabetIndexer.IndexItem a, SideScrollAlphabetIndexer.IndexItem b) {
        return a.position - b.position;
    }
}
