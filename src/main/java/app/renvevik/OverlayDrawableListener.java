/*
 * Shows an overlay drawable on a CircularRevealWidget only while an animation runs:
 * onAnimationStart sets it and onAnimationEnd clears it.
 */
package app.renvevik;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FabTransformationBehavior;

public class OverlayDrawableListener extends AnimatorListenerAdapter {
    public final Drawable overlayDrawable;
    public final CircularRevealWidget revealWidget;

    public OverlayDrawableListener(FabTransformationBehavior fabTransformationBehavior, CircularRevealWidget circularRevealWidget, Drawable drawable) {
        this.revealWidget = circularRevealWidget;
        this.overlayDrawable = drawable;
    }

    public void onAnimationEnd(Animator animator) {
        // Passing null removes the overlay. This also runs after a cancel, because Animator calls
        // onAnimationEnd after onAnimationCancel.
        this.revealWidget.setCircularRevealOverlayDrawable(null);
    }

    public void onAnimationStart(Animator animator) {
        this.revealWidget.setCircularRevealOverlayDrawable(this.overlayDrawable);
    }
}
