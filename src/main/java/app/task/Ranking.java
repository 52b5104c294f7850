/*
 * A mutable value object pairing an integer rank with a float weight.
 */
package app.task;

public final class Ranking {
    public static class RankedItem {
        public int rank;
        public float weight;

        public RankedItem(int rank, float weight) {
            this.rank = rank;
            this.weight = weight;
        }
    }
}
