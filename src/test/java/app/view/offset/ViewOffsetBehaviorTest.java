/*
 * Checks that ViewOffsetBehavior adds its top offset to the child's laid-out position inside a
 * CoordinatorLayout, whether the offset is set before or after the first layout, and that later
 * layouts keep it.
 */
package app.view.offset;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewOffsetBehaviorTest {
    private final ViewOffsetBehavior<View> behavior = new ViewOffsetBehavior<>();
    private CoordinatorLayout parent;
    private View child;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new CoordinatorLayout(activity);
        child = new View(activity);
        CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(100, 100);
        // The 20 px top margin is the child's base top, so an offset of 30 gives 50 and an offset
        // of 15 gives 35.
        lp.topMargin = 20;
        lp.setBehavior(behavior);
        parent.addView(child, lp);
    }

    private void layout() {
        parent.requestLayout();
        int spec = View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY);
        parent.measure(spec, spec);
        parent.layout(0, 0, 500, 500);
    }

    @Test
    public void offsetSetBeforeLayoutIsAppliedAtLayoutAndKept() {
        // Before any layout there is nothing to move, so setTopOffset returns false; the next
        // layout still applies the 30.
        assertFalse(behavior.setTopOffset(30));
        layout();
        assertEquals(50, child.getTop());
        layout();
        assertEquals(50, child.getTop());
    }

    @Test
    public void offsetSetAfterLayoutMovesAtOnceAndSurvivesRelayout() {
        layout();
        assertEquals(20, child.getTop());
        assertTrue(behavior.setTopOffset(15));
        assertEquals(35, child.getTop());
        // Setting the same 15 again moves nothing and returns false.
        assertFalse(behavior.setTopOffset(15));
        assertEquals(35, child.getTop());
        layout();
        assertEquals(35, child.getTop());
    }
}
