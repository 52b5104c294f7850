package ads;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Starts the Audience Network SDK before the first ad request.
 */
public class AdsInitializer {
    public static void initialize(Context context) {
        AudienceNetworkAds.initialize(context);
    }
}
