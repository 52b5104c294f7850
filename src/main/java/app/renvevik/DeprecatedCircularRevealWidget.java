package app.renvevik;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.circularreveal.CircularRevealFrameLayout;

/**
 * Deprecated empty subclass. All of its behavior comes from CircularRevealFrameLayout unchanged.
 */
@Deprecated
public class DeprecatedCircularRevealWidget extends CircularRevealFrameLayout {

    public DeprecatedCircularRevealWidget(Context context) {
        super(context);
    }

    public DeprecatedCircularRevealWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
