/*
 * Orders ranked items by integer rank, lowest first, through one shared stateless instance.
 */
package app.task;

import java.util.Comparator;

public final class AscendingComparator implements Comparator<Ranking.RankedItem> {
    @Override public final int compare(final Ranking.RankedItem item0, final Ranking.RankedItem item1) {
        // Ranks 2 and 5 give -3, so item0 sorts first.
        return item0.rank - item1.rank;
    }

    public static final AscendingComparator INSTANCE = new AscendingComparator();
}
