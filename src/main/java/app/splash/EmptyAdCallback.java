/*
 * Video lifecycle callback for native ads whose end-of-video event does nothing.
 */
package app.splash;

import android.app.Activity;

import com.google.android.gms.ads.VideoController;

public class EmptyAdCallback extends VideoController.VideoLifecycleCallbacks {
    public EmptyAdCallback(Activity activity){
        super();
    }
    @Override
    public void onVideoEnd() {

    }
}
