package app.splash;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import connect.app.videocallandchat.R;
import connect.app.videocallandchat.splashexit.activity.M_ThankYouActivity;

import g8.a5_2;

/**
 * Builds a native ad view and replaces the layout's contents with it.
 */
public class UnifiedNativeAdLoadedListener implements i7.k_2.a {
    public final M_ThankYouActivity activity;
    public final LinearLayout layout;

    public UnifiedNativeAdLoadedListener(M_ThankYouActivity activity, LinearLayout layout){
        super();
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void m(i7.k_2 nativeAd) {
        // Inflated with no parent, so it must be added to the layout below before it shows.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.s_ad_unit_admob_med, null);
        f7.s_2 mediaContent = nativeAd.h();
        mediaContent.b(new EmptyAdCallback(activity));
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        // When a() holds, the media view is used. Otherwise the first entry of images.b is shown,
        // falling back to the media view when that list is empty.
        if (mediaContent.a()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            // The cast requires nativeAd to be an a5_2. Any other type throws ClassCastException.
            a5_2 images = (a5_2) nativeAd;
            if (images.b.size() == 0) {
                adView.setMediaView(mediaView);
            } else {
                adView.setImageView(mainImageView);
                mediaView.setVisibility(View.GONE);
                mainImageView.setImageDrawable(images.b.get(0).a());
            }
        }

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        ((TextView) adView.getBodyView()).setText(nativeAd.b());
        ((Button) adView.getCallToActionView()).setText(nativeAd.c());

        a5_2 nativeAdData = (a5_2) nativeAd;

        // The icon is hidden when the ad has none.
        if (nativeAdData.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    (nativeAdData.c).b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.e() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.INVISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.e());
        }

        if (nativeAd.g() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.INVISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.g());
        }

        // The rating bar is shown only when a rating is present.
        if (nativeAd.f() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.f().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.a() != null) {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
        }

        adView.getAdvertiserView().setVisibility(View.GONE);
        // setNativeAd is called after every child view is bound.
        adView.setNativeAd(nativeAd);
        // Replaces any ad already in the layout.
        this.layout.removeAllViews();
        this.layout.addView(adView);
    }
}
