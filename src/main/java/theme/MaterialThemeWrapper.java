/*
 * Returns a context that applies the materialThemeOverlay style resolved for a view, so the view
 * can be built under that overlay while still honoring a theme set for the view itself.
 */
package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import connect.app.videocallandchat.R;

import androidx.appcompat.view.ContextThemeWrapper;

public class MaterialThemeWrapper {
    public static final int[] MATERIAL_OVERLAY_ATTRS = {R.attr.materialThemeOverlay};
    public static final int[] ANDROID_THEME_ATTRS = {android.R.attr.theme, R.attr.theme};

    /**
     * Wraps the context in the view's materialThemeOverlay. defStyleAttr and defStyleRes are passed to
     * obtainStyledAttributes as the default style attribute and the default style resource.
     */
    public static Context wrap(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray styledAttributes = context.obtainStyledAttributes(attributeSet, MATERIAL_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        // Index 0 is the only requested attribute, and 0 means no overlay is set.
        int overlayId = styledAttributes.getResourceId(0, 0);
        styledAttributes.recycle();
        boolean alreadyWrapped = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == overlayId;
        // The original context comes back unchanged when there is no overlay or when it is already
        // a wrapper for the same overlay, which prevents wrapping twice.
        if (overlayId == 0 || alreadyWrapped) {
            return context;
        }
        ContextThemeWrapper themeContextWrapper = new ContextThemeWrapper(context, overlayId);
        TypedArray themeAttributes = context.obtainStyledAttributes(attributeSet, ANDROID_THEME_ATTRS);
        int themeId = themeAttributes.getResourceId(0, 0);
        int appThemeId = themeAttributes.getResourceId(1, 0);
        themeAttributes.recycle();
        // android:theme takes precedence, and the app theme attribute is used only when
        // android:theme is absent.
        if (themeId == 0) {
            themeId = appThemeId;
        }
        if (themeId != 0) {
            // Applying the style with force true lets this theme override overlay values it also
            // defines; for example, a colorPrimary set in this theme replaces the overlay's
            // colorPrimary.
            themeContextWrapper.getTheme().applyStyle(themeId, true);
        }
        return themeContextWrapper;
    }
}
