/*
 * Shows a non-cancelable loading dialog on the third splash screen, then loads a Facebook
 * interstitial and shows it once it loads. The dialog and the ad are stored on the activity, so
 * the timeout Runnable and the listener callbacks all read and change that shared state. A load,
 * an error or a five-second timeout can each dismiss the dialog. The error, the timeout and the
 * ad's dismissal each clear activity.interstitialAd.
 */
package app.splash;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import connect.app.videocallandchat.R;
import connect.app.videocallandchat.splashexit.activity.M_ThirdSplashActivity;

public class InterstitialAdRunnable implements Runnable {
    public final M_ThirdSplashActivity activity;
    public final Context context;

    public InterstitialAdRunnable(M_ThirdSplashActivity activity,Context context) {
        super();
        this.activity = activity;
        this.context =context;
    }

       @Override
        public void run() {

            // The dialog must exist before the timeout and the listener are set up, because both
            // read activity.progressDialog.
            this.activity.progressDialog = new ProgressDialog(this.context, R.style.FbAdDialogStyle);
            activity.progressDialog.setMessage("Please wait ad is loading..");
            activity.progressDialog.setCancelable(false);
            activity.progressDialog.show();



            // Give up on the ad after five seconds if the dialog is still showing
            new Handler().postDelayed(new Runnable() {
                // Runs on the thread that created the Handler. Nulling interstitialAd here makes a
                // later onAdLoaded return early, so an ad that arrives after the timeout is never
                // shown.
                public void run() {

                    try {
                        if (activity.progressDialog.isShowing()) {
                            if (activity.progressDialog != null) {
                                activity.progressDialog.dismiss();
                                activity.interstitialAd = null;
                            }
                        }
                    } catch (Exception e) {
                    }


                }
            }, 5000);
            activity.progressDialog.setCancelable(false);
            // A new InterstitialAd is created on each run, using the placement ID from the
            // fb_inter string resource.
            this.activity.interstitialAd = new InterstitialAd(this.context, activity.getString(R.string.fb_inter));
            this.activity.interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
                    activity.interstitialAd = null;
                    try {
                        if (activity.progressDialog.isShowing()) {
                            if (activity.progressDialog != null) {
                                activity.progressDialog.dismiss();
                            }
                        }
                    } catch (Exception e) {
                    }

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Stops without showing when the timeout or an error has already cleared the
                    // field, or when the ad reports that it is not loaded.
                    if (activity.interstitialAd == null || !activity.interstitialAd.isAdLoaded()) {
                        return;
                    }
                    try {
                        if (activity.progressDialog.isShowing()) {
                            if (activity.progressDialog != null) {
                                activity.progressDialog.dismiss();
                            }
                        }
                    } catch (Exception e) {
                    }
                    // The loading dialog is dismissed first, so it does not remain once the ad
                    // appears.
                    activity.interstitialAd.show();
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial displayed callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                    activity.interstitialAd = null;
                }
            });
            // Loading starts only after the listener is attached, so no callback is missed.
            this.activity.interstitialAd.loadAd();
        }

}
