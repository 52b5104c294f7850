package app.splash;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import connect.app.videocallandchat.splashexit.activity.M_ThankYouActivity;

public class NativeAdFailureListener extends f7.c_2 {
    public final LinearLayout layout;

    public NativeAdFailureListener(M_ThankYouActivity activity, LinearLayout layout) {
        super();
        this.layout = layout;
    }

    /**
     * On s() the container is hidden and the error code is logged.
     */
    @Override
    public void s(int errorCode) {

        this.layout.setVisibility(View.GONE);

        Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
    }

    @Override
    public void B() {

        // The layout is shown again whenever B() is called.
        this.layout.setVisibility(View.VISIBLE);
    }
}
