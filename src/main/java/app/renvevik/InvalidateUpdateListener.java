/*
 * Redraws one view on each ValueAnimator frame by calling invalidate, so drawing that depends on
 * animated values stays current.
 */
package app.renvevik;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.transformation.FabTransformationBehavior;

public class InvalidateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public InvalidateUpdateListener(FabTransformationBehavior fabTransformationBehavior, View view) {
        this.view = view;
    }

    /**
     * invalidate only schedules a redraw.
     */
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        view.invalidate();
    }
}
