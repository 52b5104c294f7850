/*
 * Tests small task helpers: rank order from AscendingComparator, weight order from
 * WeightComparator, GuardedTask skipping a cancelled state, and threads from NamedThreadFactory
 * carrying its name.
 */
package app.task;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;

public class TaskHelpersTest {
    private static List<Ranking.RankedItem> items(int[] ranks, float[] weights) {
        List<Ranking.RankedItem> list = new ArrayList<>();
        for (int i = 0; i < ranks.length; i++) list.add(new Ranking.RankedItem(ranks[i], weights[i]));
        return list;
    }

    @Test
    public void ascendingComparatorSortsByRank() {
        // A negative rank and a zero are included, so a comparison by absolute value would give a
        // different order.
        List<Ranking.RankedItem> list = items(new int[] {5, -3, 2, 0}, new float[4]);
        list.sort(AscendingComparator.INSTANCE);
        assertEquals("[-3, 0, 2, 5]", Arrays.toString(list.stream().map(i -> i.rank).toArray()));
    }

    @Test
    public void weightComparatorPutsNegativeZeroBeforeZeroAndNaNLast() {
        // The expected order is the one Float.compare gives: -0.0 before 0.0 and NaN after every
        // other value, whereas the < operator treats the zeros as equal and NaN as unordered.
        List<Ranking.RankedItem> list = items(new int[5], new float[] {Float.NaN, 0f, 1f, -0f, -1f});
        list.sort(WeightComparator.INSTANCE);
        assertEquals("[-1.0, -0.0, 0.0, 1.0, NaN]",
                Arrays.toString(list.stream().map(i -> i.weight).toArray()));
    }

    @Test
    public void guardedTaskHandsValueOnlyWhenNotCancelled() {
        List<Object> handled = new ArrayList<>();
        new GuardedTask(new TaskRunner.TaskState(false, "a"), handled::add).run();
        // A state built with true is skipped, so only "a" reaches the handler.
        new GuardedTask(new TaskRunner.TaskState(true, "b"), handled::add).run();
        assertEquals(Arrays.asList("a"), handled);
    }

    @Test
    public void namedThreadFactoryThreadsRunTheTaskUnderItsName() throws Exception {
        String[] seen = new String[1];
        Thread t = new NamedThreadFactory("worker")
                .newThread(() -> seen[0] = Thread.currentThread().getName());
        t.start();
        t.join();
        assertEquals("worker", seen[0]);
    }
}
