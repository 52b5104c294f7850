/*
 * When an animation ends, it widens the widget's reveal circle to Float.MAX_VALUE so the circle
 * covers the whole widget.
 */
package app.renvevik;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FabTransformationBehavior;

public class RevealCompleteListener extends AnimatorListenerAdapter {
    public final CircularRevealWidget revealWidget;

    public RevealCompleteListener(FabTransformationBehavior fabTransformationBehavior, CircularRevealWidget circularRevealWidget) {
        this.revealWidget = circularRevealWidget;
    }

    public void onAnimationEnd(Animator animator) {
        // Reading the current info keeps centerX and centerY as they are, so only radius changes.
        CircularRevealWidget.RevealInfo revealInfo = this.revealWidget.getRevealInfo();
        // After the animation, radius is set to Float.MAX_VALUE. The changed info is then written
        // back with setRevealInfo.
        revealInfo.radius = Float.MAX_VALUE;
        this.revealWidget.setRevealInfo(revealInfo);
    }
}
