/*
 * Checks under Robolectric how MaterialThemeWrapper.wrap picks a theme overlay: from the
 * materialThemeOverlay attribute, or else from the default style passed as the last argument, with
 * a theme set on the view itself applied over it. Each test wraps base, a ContextThemeWrapper over
 * the application with the light MaterialComponents theme, then reads isLightTheme from the result
 * to see which theme won.
 */
package theme;

import static org.junit.Assert.*;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import androidx.appcompat.view.ContextThemeWrapper;
import connect.app.videocallandchat.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.AttributeSetBuilder;

@RunWith(RobolectricTestRunner.class)
public class MaterialThemeWrapperTest {
    private static final String DARK = "@style/ThemeOverlay.AppCompat.Dark";
    private static final String LIGHT = "@style/ThemeOverlay.AppCompat.Light";
    private static final int OVERLAY = R.attr.materialThemeOverlay, ANDROID_THEME = android.R.attr.theme;
    private final Context base = new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);

    /**
     * pairs must alternate an Integer attribute id with a String value, such as OVERLAY then DARK.
     */
    private static AttributeSet attrs(Object... pairs) {
        AttributeSetBuilder b = Robolectric.buildAttributeSet();
        for (int i = 0; i < pairs.length; i += 2) b.addAttribute((Integer) pairs[i], (String) pairs[i + 1]);
        return b.build();
    }

    private static boolean isLight(Context context) {
        TypedValue v = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.isLightTheme, v, true);
        // With a boolean attribute, data holds nonzero for true, so a light theme gives true.
        return v.data != 0;
    }

    @Test
    public void wrapsInTheOverlayFromAttributesOrDefaultStyle() {
        Context wrapped = MaterialThemeWrapper.wrap(base, attrs(OVERLAY, DARK), 0, 0);
        assertEquals(R.style.ThemeOverlay_AppCompat_Dark, ((ContextThemeWrapper) wrapped).getThemeResId());
        assertFalse(isLight(wrapped));

        // With no attributes, the overlay comes from the default style; the outlined text box
        // style carries the outlined edit text overlay.
        Context styled = MaterialThemeWrapper.wrap(base, null, 0,
                R.style.Widget_MaterialComponents_TextInputLayout_OutlinedBox);
        assertEquals(R.style.ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox,
                ((ContextThemeWrapper) styled).getThemeResId());
    }

    @Test
    public void viewThemeIsAppliedOverTheOverlayAndroidThemeFirst() {
        // Either android:theme or the app's own theme attribute overrides the dark overlay and
        // makes the result light.
        assertTrue(isLight(MaterialThemeWrapper.wrap(base, attrs(OVERLAY, DARK, ANDROID_THEME, LIGHT), 0, 0)));
        assertTrue(isLight(MaterialThemeWrapper.wrap(base, attrs(OVERLAY, DARK, R.attr.theme, LIGHT), 0, 0)));
        // When both theme attributes are present, android:theme is taken, so DARK wins over the
        // app theme's LIGHT.
        assertFalse(isLight(MaterialThemeWrapper.wrap(base,
                attrs(OVERLAY, LIGHT, ANDROID_THEME, DARK, R.attr.theme, LIGHT), 0, 0)));
    }

    @Test
    public void returnsTheContextWhenNoOverlayOrTheSameOverlayIsAlreadyApplied() {
        // With no overlay attribute and no default style, the same context object comes back. A
        // context already wrapped in the requested overlay is also returned as is rather than
        // wrapped again.
        assertSame(base, MaterialThemeWrapper.wrap(base, attrs(), 0, 0));
        Context dark = new ContextThemeWrapper(base, R.style.ThemeOverlay_AppCompat_Dark);
        assertSame(dark, MaterialThemeWrapper.wrap(dark, attrs(OVERLAY, DARK), 0, 0));
    }
}
