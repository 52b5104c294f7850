/*
 * Orders ranked items by float weight, lowest first, through one shared stateless instance.
 */
package app.task;

import java.util.Comparator;

public final class WeightComparator implements Comparator<Ranking.RankedItem> {
    @Override public final int compare(final Ranking.RankedItem item0, final Ranking.RankedItem item1) {
        // Float.compare places NaN above every number and -0.0 below 0.0.
        return Float.compare(item0.weight, item1.weight);
    }

    public static final WeightComparator INSTANCE = new WeightComparator();
}
