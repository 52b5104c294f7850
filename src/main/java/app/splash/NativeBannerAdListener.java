/*
 * Fills a Facebook native banner ad into a card on the second splash screen when the ad loads, and
 * hides the card on error. On load it inflates the banner layout into nativeAdLayout and adds the
 * AdChoices view. It then sets the advertiser name, social context and call-to-action text, and
 * registers the call-to-action button as the ad's clickable view. The inflated row is written into
 * adLayouts[0], an array supplied by the caller.
 */
package app.splash;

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
import connect.app.videocallandchat.splashexit.activity.M_SecondSplashActivity;

import java.util.ArrayList;

public class NativeBannerAdListener implements NativeAdListener {

    public final CardView cardContainer;
    public final NativeBannerAd nativeBannerAd;
    public final Context context;
    /**
     * Only index 0 is used; it holds the most recently inflated ad row.
     */
    public final LinearLayout[] adLayouts;
    public final NativeAdLayout nativeAdLayout;

    public NativeBannerAdListener(M_SecondSplashActivity activity, CardView cardContainer, NativeBannerAd nativeBannerAd, Context context, LinearLayout[] adLayouts, NativeAdLayout nativeAdLayout) {
        super();
        this.cardContainer = cardContainer;
        this.nativeBannerAd = nativeBannerAd;
        this.context = context;
        this.adLayouts = adLayouts;
        this.nativeAdLayout = nativeAdLayout;
    }
    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("divrsity", "onAdLoaded: "+ad );
        this.cardContainer.setVisibility(View.VISIBLE);
        // Callbacks for any other ad object, or when no ad is held, stop here after the card has
        // already been made visible.
        if (this.nativeBannerAd == null || this.nativeBannerAd != ad) {
            return;
        }
        // Clears earlier view bindings, so the ad is bound only to the layout inflated below.
        this.nativeBannerAd.unregisterView();
        // Inflated without attaching and then added after removeAllViews, so the container holds
        // just this one ad row.
        this.adLayouts[0] = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.s_ad_unit_fb_banner_native, this.nativeAdLayout, false);
        this.nativeAdLayout.removeAllViews();
        this.nativeAdLayout.addView(this.adLayouts[0]);
        RelativeLayout adChoicesContainer = this.adLayouts[0].findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this.context, this.nativeBannerAd, this.nativeAdLayout, AdOptionsView.Orientation.HORIZONTAL, 20);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView nativeAdTitle = this.adLayouts[0].findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = this.adLayouts[0].findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = this.adLayouts[0].findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = this.adLayouts[0].findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = this.adLayouts[0].findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(this.nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(this.nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(this.nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(this.nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText("Sponsored");
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdCallToAction);
        // Only the call-to-action button is clickable; the icon view is passed in as the ad's icon
        // slot.
        this.nativeBannerAd.registerViewForInteraction(this.adLayouts[0], nativeAdIconView, clickableViews);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
       Log.e("diversity", "onError: " + adError.getErrorMessage());
        // GONE removes the whole card from the layout, so an ad that failed to load leaves no
        // empty space.
        this.cardContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
