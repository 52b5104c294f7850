// Stand-in for the Audience Network SDK's AudienceNetworkAds: there is no SDK to start, so initialize() does nothing.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
