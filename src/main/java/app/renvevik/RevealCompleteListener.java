package app.renvevik;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.FabTransformationBehavior;

public class RevealCompleteListener extends AnimatorListenerAdapter {
    public final w8.d_2 revealWidget;

    public RevealCompleteListener(FabTransformationBehavior fabTransformationBehavior, w8.d_2 circularRevealWidget) {
        this.revealWidget = circularRevealWidget;
    }

    public void onAnimationEnd(Animator animator) {
        w8.d_2.e_2 revealInfo = this.revealWidget.getRevealInfo();
        // After the animation, field c is set to Float.MAX_VALUE. The changed info is then written
        // back with setRevealInfo.
        revealInfo.c = Float.MAX_VALUE;
        this.revealWidget.setRevealInfo(revealInfo);
    }
}
