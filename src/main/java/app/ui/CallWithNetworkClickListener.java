/*
 * Works like the plain call button but is gated on connectivity. With no network it only shows a
 * warning toast and returns; otherwise it shows the delay toast and calls startCall with true.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import connect.app.videocallandchat.activity.M_DetailsActivity;
import util.NetworkUtils;

public class CallWithNetworkClickListener implements View.OnClickListener {
    public final DetailsLoader loader;

    public CallWithNetworkClickListener(DetailsLoader loader) {
        this.loader = loader;
    }
    @Override
    public void onClick(View view) {
        int sdkInt = Build.VERSION.SDK_INT;
        String message;
        Toast toast;
        // The early return means no call is started while offline, and the check is repeated on
        // every click.
        if (!NetworkUtils.isNetworkAvailable(loader.activity)) {
            message = "Please check internet connection!";
            toast = Toast.makeText(loader.activity, message, Toast.LENGTH_SHORT);
            // Both toasts get the same custom colours only below Android 11, because getView
            // yields null for text toasts from then on.
            if (sdkInt < Build.VERSION_CODES.R) {
                View toastView = toast.getView();
                toastView.getBackground().setColorFilter(Color.parseColor("#10004B"), PorterDuff.Mode.SRC_IN);
                TextView tv = toastView.findViewById(android.R.id.message);
                tv.setTextColor(Color.parseColor("#FFFFFF"));
            }
            toast.show();
            return;
        }
        // The delay is echoed exactly as typed, so an empty field gives "within  sec.".
        message = "You will receive a call within " + loader.activity.delayTimeInput.getText().toString() + " sec.";
        toast = Toast.makeText(loader.activity, message, Toast.LENGTH_SHORT);
        if (sdkInt < Build.VERSION_CODES.R) {
            View toastView = toast.getView();
            toastView.getBackground().setColorFilter(Color.parseColor("#10004B"), PorterDuff.Mode.SRC_IN);
            TextView tv = toastView.findViewById(android.R.id.message);
            tv.setTextColor(Color.parseColor("#FFFFFF"));
        }
        toast.show();
        M_DetailsActivity.startCall(loader.activity, true);
    }
}
