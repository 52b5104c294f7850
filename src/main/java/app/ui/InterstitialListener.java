package app.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import connect.app.videocallandchat.activity.M_MainActivity;

/**
 * AdMob listener of the caller list's interstitial: once one is closed, the next is requested.
 */
public class InterstitialListener extends AdListener {
    public final M_MainActivity activity;

    public InterstitialListener(M_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.adMobInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
