// Stand-in for the Audience Network SDK's AdOptionsView: an empty LinearLayout.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    public enum Orientation { HORIZONTAL, VERTICAL }

    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout adLayout,
                         Orientation orientation, int iconSizeDp) {
        super(context);
    }
}
