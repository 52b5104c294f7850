package app.view.offset;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Lets the parent lay out the child, then shifts it by a stored top offset through a
 * ViewOffsetHelper. The offset survives relayouts.
 */
public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public ViewOffsetHelper viewHelper;
    public int pendingTopOffset = 0; // top offset requested before the helper exists

    public ViewOffsetBehavior() {
    }

    public ViewOffsetBehavior(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public int getTopOffset() {
        return viewHelper != null ? viewHelper.offsetTop : 0;
    }

    /**
     * Set the top offset for this {@link ViewOffsetBehavior}'s layout.
     *
     * @param offset the based offset
     * @return true if the offset has been changed
     */

    public boolean setTopOffset(int offset) {
        if (viewHelper != null) {
            if (viewHelper.offsetTop != offset) {
                viewHelper.offsetTop = offset;
                viewHelper.applyOffsets();
                return true;
            }
            return false;
        }
        // There is no helper before the first layout, so the offset waits for onLayoutChild. It
        // returns false because nothing has moved yet.
        pendingTopOffset = offset;
        return false;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        // Let the parent lay it out by default
        layoutChild(parent, child, layoutDirection);

        if (viewHelper == null) {
            viewHelper = new ViewOffsetHelper(child);
        }
        // Now let the ViewOffsetHelper grab the laid-out top and left and re-apply its offsets
        viewHelper.layoutTop = viewHelper.view.getTop();
        viewHelper.layoutLeft = viewHelper.view.getLeft();
        // Layout puts the view back at its laid-out position, so the current offsets are reapplied
        // after every layout.
        viewHelper.applyOffsets();

        // An offset of 0 is never applied from here, because 0 also means nothing is pending.
        if (pendingTopOffset != 0) {
            // And apply the pending top offset
            if (viewHelper.offsetTop != pendingTopOffset) {
                viewHelper.offsetTop = pendingTopOffset;
                viewHelper.applyOffsets();
            }
            // Cleared so later layouts keep the helper's offset instead of applying this one
            // again.
            pendingTopOffset = 0;
        }

        // True tells CoordinatorLayout that the child has been laid out.
        return true;
    }

    public void layoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

}
