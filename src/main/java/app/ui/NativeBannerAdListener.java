/*
 * Listens for a native banner ad on the details screen. On error it hides the card. On load it
 * shows the card, inflates the banner layout into the ad container, fills in the title, social
 * context, sponsored label and call-to-action, and registers the views for interaction. The
 * inflated layout is written into layouts[0] of the array that the caller also holds.
 */
package app.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import connect.app.videocallandchat.R;
import connect.app.videocallandchat.activity.M_DetailsActivity;

import java.util.ArrayList;

public class NativeBannerAdListener implements NativeAdListener {
    public final CardView cardView;
    public final NativeBannerAd bannerAd;
    public final Context context;
    public final LinearLayout[] layouts;
    public final NativeAdLayout adLayout;

    public NativeBannerAdListener(M_DetailsActivity detailsActivity, CardView cardView, NativeBannerAd bannerAd, Context context, LinearLayout[] layouts, NativeAdLayout adLayout) {
        this.cardView = cardView;
        this.bannerAd = bannerAd;
        this.context = context;
        this.layouts = layouts;
        this.adLayout = adLayout;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("diversity", "onError: " + adError.getErrorMessage());
        // Hiding the card on failure keeps an empty ad frame off the screen.
        cardView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("divrsity", "onAdLoaded: " + ad);
        // The card becomes visible before the identity check below, so a callback for another ad
        // still reveals it.
        cardView.setVisibility(View.VISIBLE);
        // Only the ad this listener was built with is rendered; anything else returns here.
        if (bannerAd == null || bannerAd != ad) {
            return;
        }
        // Drops views registered earlier, so the ad is registered only on the fresh layout below.
        bannerAd.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Add the Ad view into the ad container.

        layouts[0] = (LinearLayout) inflater.inflate(R.layout.s_ad_unit_fb_banner_native, adLayout, false);
        // Clearing the container first keeps a single banner in it even if onAdLoaded runs again.
        adLayout.removeAllViews();
        adLayout.addView(layouts[0]);
        // Create native UI using the ad metadata.
        RelativeLayout adChoicesContainer = layouts[0].findViewById(R.id.ad_choices_container);
        // Builds the ad-choices control, laid out horizontally at size 20; its container is
        // emptied first for the same reason.
        AdOptionsView optionsView = new AdOptionsView(context, bannerAd, adLayout, AdOptionsView.Orientation.HORIZONTAL, 20);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(optionsView, 0);
        TextView nativeAdTitle = layouts[0].findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = layouts[0].findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = layouts[0].findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIcon = layouts[0].findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = layouts[0].findViewById(R.id.native_ad_call_to_action);
        // Set the Text.
        nativeAdCallToAction.setText(bannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the row does not shift when the
        // ad has no call to action.
        nativeAdCallToAction.setVisibility(bannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(bannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(bannerAd.getAdSocialContext());
        sponsoredLabel.setText("Sponsored");
        // Register the CTA button to listen for clicks.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdCallToAction);

        // The icon view is passed as the media view, and the call-to-action button is the only
        // clickable view.
        bannerAd.registerViewForInteraction(layouts[0], nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
