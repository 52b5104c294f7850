/*
 * Exercises the circular-reveal animation listeners and the two deprecated reveal widget classes
 * directly, passing null wherever an Animator is expected. It checks that the update listener
 * invalidates its view on every frame, that the overlay drawable is present only between start and
 * end, that the completion listener writes back Float.MAX_VALUE as the radius, and that every
 * widget constructor stores reveal info.
 */
package app.renvevik;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import androidx.appcompat.view.ContextThemeWrapper;
import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo;
import com.google.android.material.transformation.FabTransformationBehavior;
import connect.app.videocallandchat.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RevealListenersTest {
    /**
     * Material widgets such as the floating button check their theme when they are built, so the
     * application context is wrapped in a MaterialComponents theme.
     */
    private final Context context = new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);
    private static final FabTransformationBehavior unused = null; // never used by the listeners

    @Test
    public void invalidateUpdateListenerInvalidatesOnEachUpdate() {
        // A one-element array lets the anonymous override count calls, because inner classes can
        // only capture effectively final locals.
        int[] invalidated = new int[1];
        View view = new View(context) {
            @Override public void invalidate() {
                invalidated[0]++;
            }
        };
        InvalidateUpdateListener listener = new InvalidateUpdateListener(unused, view);
        // Reset after construction so only the listener's calls are counted; two updates must give
        // exactly 2.
        invalidated[0] = 0;
        listener.onAnimationUpdate(null);
        listener.onAnimationUpdate(null);
        assertEquals(2, invalidated[0]);
    }

    @Test
    public void overlayDrawableIsShownOnlyWhileTheAnimationRuns() {
        DeprecatedCircularRevealWidget widget = new DeprecatedCircularRevealWidget(context);
        ColorDrawable overlay = new ColorDrawable();
        OverlayDrawableListener listener = new OverlayDrawableListener(unused, widget, overlay);
        listener.onAnimationStart(null);
        assertSame(overlay, widget.getCircularRevealOverlayDrawable());
        listener.onAnimationEnd(null);
        assertNull(widget.getCircularRevealOverlayDrawable());
    }

    @Test
    public void revealCompleteListenerWritesBackAnUnboundedRadius() {
        RevealInfo[] written = new RevealInfo[1];
        DeprecatedCircularRevealWidget widget = new DeprecatedCircularRevealWidget(context) {
            @Override public void setRevealInfo(RevealInfo info) {
                written[0] = info;
                super.setRevealInfo(info);
            }
        };
        // Starts from a finite radius of 5, so the end-of-animation write shows up as a change to
        // Float.MAX_VALUE.
        widget.setRevealInfo(new RevealInfo(10f, 20f, 5f));
        new RevealCompleteListener(unused, widget).onAnimationEnd(null);
        assertEquals(Float.MAX_VALUE, written[0].radius, 0f);
    }

    @Test
    public void deprecatedWidgetsAreCreatedInCodeAndFromAttributes() {
        AttributeSet attrs = Robolectric.buildAttributeSet().build();
        CircularRevealWidget[] widgets = {
            new DeprecatedCircularRevealWidget(context), new DeprecatedCircularRevealWidget(context, attrs),
            new DeprecatedCircularRevealFloatingButton(context),
            new DeprecatedCircularRevealFloatingButton(context, attrs)};
        for (CircularRevealWidget widget : widgets) {
            widget.setRevealInfo(new RevealInfo(1f, 2f, 3f));
            // RevealInfo(1, 2, 3) puts centerY at 2, so reading 2 back shows that the widget from
            // each constructor stored the info.
            assertEquals(2f, widget.getRevealInfo().centerY, 0f);
        }
    }
}
