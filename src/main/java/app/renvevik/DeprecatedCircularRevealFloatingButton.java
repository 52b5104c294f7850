package app.renvevik;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

/**
 * Deprecated empty subclass. All of its behavior comes from CircularRevealCardView unchanged.
 */
@Deprecated
public class DeprecatedCircularRevealFloatingButton extends CircularRevealCardView {

    public DeprecatedCircularRevealFloatingButton(Context context) {
        super(context);
    }

    public DeprecatedCircularRevealFloatingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
