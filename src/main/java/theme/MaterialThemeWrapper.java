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
     * Wraps the context in the view's materialThemeOverlay. i and i2 are passed to
     * obtainStyledAttributes as the default style attribute and the default style resource.
     */
    public static Context wrap(Context context, AttributeSet attributeSet, int i, int i2) {
        TypedArray styledAttributes = context.obtainStyledAttributes(attributeSet, MATERIAL_OVERLAY_ATTRS, i, i2);
        int resourceId = styledAttributes.getResourceId(0, 0);
        styledAttributes.recycle();
        // If the context already wraps this same overlay, it is returned as is, so nested views do
        // not stack identical wrappers.
        boolean z = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == resourceId;
        if (resourceId == 0 || z) {
            return context;
        }
        ContextThemeWrapper themeContextWrapper = new ContextThemeWrapper(context, resourceId);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, ANDROID_THEME_ATTRS);
        int resourceId2 = obtainStyledAttributes.getResourceId(0, 0);
        int resourceId3 = obtainStyledAttributes.getResourceId(1, 0);
        obtainStyledAttributes.recycle();
        // android:theme is used first; the app theme attribute is used only when android:theme
        // resolves to 0.
        if (resourceId2 == 0) {
            resourceId2 = resourceId3;
        }
        if (resourceId2 != 0) {
            // Applies the view's own theme over the overlay with force set to true.
            themeContextWrapper.getTheme().applyStyle(resourceId2, true);
        }
        return themeContextWrapper;
    }
}
