package eu.dorrario.controls;

import java.util.Comparator;

/**
 * Orders the indexer's letters by ascending weight, so the lightest come first.
 */
public class WeightComparator implements Comparator<SideScrollAlphabetIndexer.IndexItem> {
    public final SideScrollAlphabetIndexer indexer;

    public WeightComparator(SideScrollAlphabetIndexer indexer) {
        this.indexer = indexer;
    }

    @Override
    public int compare(SideScrollAlphabetIndexer.IndexItem a, SideScrollAlphabetIndexer.IndexItem b) {
        return a.compareTo(b);
    }
}
