package app.splash;

import android.content.Intent;
import android.view.View;

import connect.app.videocallandchat.splashexit.activity.M_FirstSplashActivity;
import connect.app.videocallandchat.splashexit.activity.M_SecondSplashActivity;

public class SkipSplashClickListener implements View.OnClickListener {
    public final M_FirstSplashActivity activity;

    public SkipSplashClickListener(M_FirstSplashActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // Both branches open the second splash and finish this one. Only when interstitialAd
        // exists and isLoaded() holds is show() called.
        if (activity.interstitialAd != null && activity.interstitialAd.isLoaded()) {
            activity.startActivity(new Intent(activity, M_SecondSplashActivity.class));
            activity.interstitialAd.show();
        } else {
            activity.startActivity(new Intent(activity, M_SecondSplashActivity.class));
            // The reference is cleared on the path that does not use it.
            activity.interstitialAd = null;
        }

        // This runs after startActivity, so the next screen is already queued when this one
        // closes.
        activity.finish();
    }
}
