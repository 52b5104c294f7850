package app.splash;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

public class NativeAdFailureListener extends AdListener {
    public final LinearLayout layout;

    public NativeAdFailureListener(Activity activity, LinearLayout layout) {
        super();
        this.layout = layout;
    }

    /**
     * On onAdFailedToLoad() the container is hidden and the error code is logged.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {

        this.layout.setVisibility(View.GONE);

        Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
    }

    @Override
    public void onAdLoaded() {

        // The layout is shown again whenever onAdLoaded() is called.
        this.layout.setVisibility(View.VISIBLE);
    }
}
