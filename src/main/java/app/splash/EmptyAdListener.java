/*
 * AdMob listener for the first splash screen whose loaded, opened, closed, failed and
 * left-application callbacks all do nothing, so these ad events cause no screen change.
 */
package app.splash;

import com.google.android.gms.ads.AdListener;

import connect.app.videocallandchat.splashexit.activity.M_FirstSplashActivity;

public class EmptyAdListener extends AdListener {

    public EmptyAdListener(M_FirstSplashActivity activity){
        super();
    }
    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdLoaded() {

    }

}
