package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import connect.app.videocallandchat.activity.M_StartActivity;
import util.NetworkUtils;

/**
 * Registered by the start screen while it is resumed: when the network is up, both loaders fetch
 * the promoted apps for it.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    public final M_StartActivity activity;

    public NetworkChangeReceiver(M_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            activity.appListLoader.load(activity, activity);
            activity.sliderAppLoader.load(activity, activity);
        }
    }
}
