/*
 * Builds an AdMob unified native ad view when an ad loads and puts it in the given layout,
 * replacing whatever was there. It inflates the s_ad_unit_admob_med layout and chooses video media
 * or a still image for the main slot. It then registers each asset view with the ad view and fills
 * the headline, body, call to action, icon and star rating. Last, it binds the ad with setNativeAd
 * and adds the view.
 */
package app.splash;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import connect.app.videocallandchat.R;

public class UnifiedNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final Activity activity;
    public final LinearLayout layout;

    public UnifiedNativeAdLoadedListener(Activity activity, LinearLayout layout){
        super();
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Inflated with a null parent because the view is added to the layout only at the end,
        // after binding.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.s_ad_unit_admob_med, null);
        VideoController mediaContent = nativeAd.getVideoController();
        // A callback is attached to the video controller; its end-of-video event does nothing.
        mediaContent.setVideoLifecycleCallbacks(new EmptyAdCallback(activity));
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        // When hasVideoContent() holds, the media view is used. Otherwise the first of the ad's
        // images is shown, falling back to the media view when that list is empty.
        if (mediaContent.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            if (nativeAd.getImages().size() == 0) {
                adView.setMediaView(mediaView);
            } else {
                adView.setImageView(mainImageView);
                mediaView.setVisibility(View.GONE);
                mainImageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
            }
        }

        // Each asset view is registered with the ad view so the SDK treats it as part of the ad;
        // the getters below read these registrations back.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());


        // Without an icon the view is GONE, so it takes no space; with one, it is set to VISIBLE
        // explicitly.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.INVISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.INVISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // A star rating is shown only when the ad has one, converted from Double to float for the
        // RatingBar.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() != null) {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        }

        adView.getAdvertiserView().setVisibility(View.GONE);
        // setNativeAd is called after every asset view is registered and filled, so the ad binds
        // to the finished view.
        adView.setNativeAd(nativeAd);
        // Clearing first leaves only one ad in the layout even when this listener fires again.
        this.layout.removeAllViews();
        this.layout.addView(adView);
    }
}
