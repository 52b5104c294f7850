/*
 * Shows a non-cancelable loading dialog on M_AddActivity, then loads an interstitial ad into the
 * activity's interstitialAd field and shows it when ready. The dialog and the ad field belong to
 * the activity, and every callback here reads or resets them. The wait ends in one of three ways:
 * the ad loads and is shown, loading fails, or a 5-second timer closes the dialog first.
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
import connect.app.videocallandchat.activity.M_AddActivity;

/**
 * new Handler() binds to the calling thread's looper, so run() must be called on a looper thread
 * such as the UI thread.
 */
public class AddAdLoader implements Runnable {
    public final M_AddActivity activity;
    public final Context context;

    public AddAdLoader(M_AddActivity addActivity, Context context) {
        this.activity = addActivity;
        this.context = context;
    }

    @Override
    public void run() {
        activity.progressDialog = new ProgressDialog(context, R.style.FbAdDialogStyle);
        activity.progressDialog.setMessage("Please wait ad is loading..");
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
        // Timeout: after 5000 ms a still-showing dialog is closed and the ad field cleared. An ad
        // that is ready at 6 s then finds null in onAdLoaded and is never shown.
        new Handler().postDelayed(new Runnable() {
            @Override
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
        activity.interstitialAd = new InterstitialAd(context, activity.getString(R.string.fb_inter));
        activity.interstitialAd.setAdListener(new InterstitialAdListener() {
            public void onInterstitialDisplayed(Ad ad) {
            }

            public void onInterstitialDismissed(Ad ad) {
                activity.interstitialAd = null;
            }

            public void onError(Ad ad, AdError adError) {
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

            public void onAdLoaded(Ad ad) {
                // A null field means the timeout or onError already gave up. The dialog is closed
                // before show() so it does not stay over the ad.
                if (activity.interstitialAd != null && activity.interstitialAd.isAdLoaded()) {
                    try {
                        if (activity.progressDialog.isShowing()) {
                            if (activity.progressDialog != null) {
                                activity.progressDialog.dismiss();
                            }
                        }
                    } catch (Exception e) {
                    }
                    activity.interstitialAd.show();
                }
            }

            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }
        });
        activity.interstitialAd.loadAd();
    }
}
