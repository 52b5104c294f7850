/*
 * Shows a non-cancelable wait dialog, then loads an Audience Network interstitial and shows it as
 * soon as it loads. The dialog and the ad are kept in the activity's progressDialog and
 * interstitialAd fields, which the callbacks and a five-second timeout read and clear. run()
 * creates a Handler and a dialog, so it must run on a thread with a Looper.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import connect.app.videocallandchat.R;
import connect.app.videocallandchat.activity.M_MainActivity;

/**
 * Same flow as the other ad loaders, for the caller list. A blocking dialog is shown while an
 * interstitial loads, and it is cleared on load, on error, or after five seconds.
 */
public class MainAdLoader implements Runnable {
    public final M_MainActivity activity;
    public final Context context;

    public MainAdLoader(M_MainActivity mainActivity, Context context) {
        this.activity = mainActivity;
        this.context = context;
    }

    public void run() {
        this.activity.progressDialog = new ProgressDialog(this.context, R.style.FbAdDialogStyle);
        this.activity.progressDialog.setMessage("Please wait ad is loading..");
        this.activity.progressDialog.setCancelable(false);
        this.activity.progressDialog.show();
        // Timeout: if the dialog is still up after 5000 ms, it is closed and the ad reference is
        // dropped. An ad that loads later, say at 6 s, then fails the check in onAdLoaded and is
        // never shown.
        new Handler().postDelayed(new Runnable() {

            public void run() {
                try {
                    if (MainAdLoader.this.activity.progressDialog.isShowing() && MainAdLoader.this.activity.progressDialog != null) {
                        MainAdLoader.this.activity.progressDialog.dismiss();
                        MainAdLoader.this.activity.interstitialAd = null;
                    }
                } catch (Exception unused) {
                }
            }
        }, 5000);
        this.activity.progressDialog.setCancelable(false);
        // Replaces any interstitial the activity held before; the placement id comes from the
        // fb_inter string.
        this.activity.interstitialAd = new InterstitialAd(this.context, this.activity.getString(R.string.fb_inter));
        this.activity.interstitialAd.setAdListener(new InterstitialAdListener() {

            public void onInterstitialDisplayed(Ad ad) {
            }

            public void onInterstitialDismissed(Ad ad) {
                MainAdLoader.this.activity.interstitialAd = null;
            }

            public void onError(Ad ad, AdError adError) {
                // On failure the reference is cleared and the dialog is closed, so the user does
                // not wait for the timeout.
                Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
                MainAdLoader.this.activity.interstitialAd = null;
                try {
                    if (MainAdLoader.this.activity.progressDialog.isShowing() && MainAdLoader.this.activity.progressDialog != null) {
                        MainAdLoader.this.activity.progressDialog.dismiss();
                    }
                } catch (Exception unused) {
                }
            }

            public void onAdLoaded(Ad ad) {
                // The ad is shown only while the activity still holds it and the SDK reports it
                // loaded; the dialog is closed first so it does not stay over the ad.
                if (MainAdLoader.this.activity.interstitialAd != null && MainAdLoader.this.activity.interstitialAd.isAdLoaded()) {
                    try {
                        if (MainAdLoader.this.activity.progressDialog.isShowing() && MainAdLoader.this.activity.progressDialog != null) {
                            MainAdLoader.this.activity.progressDialog.dismiss();
                        }
                    } catch (Exception unused) {
                    }
                    MainAdLoader.this.activity.interstitialAd.show();
                }
            }

            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }
        });
        // Loading starts only after the listener is set, so its callbacks receive the result.
        this.activity.interstitialAd.loadAd();
    }
}
