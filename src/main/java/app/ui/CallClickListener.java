/*
 * On click, tells the user when the call will arrive, using the raw text of the delay field, and
 * starts the call through M_DetailsActivity.startCall with false as its flag.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import connect.app.videocallandchat.activity.M_DetailsActivity;

public class CallClickListener implements View.OnClickListener {
    public final DetailsLoader loader;

    public CallClickListener(DetailsLoader loader) {
        this.loader = loader;
    }
    public void onClick(View view) {
        String content = "You will receive a call within " + loader.activity.delayTimeInput.getText().toString() + " sec.";
        Toast toast = Toast.makeText(loader.activity, content, Toast.LENGTH_SHORT);
        // Styling is applied only below Android 11, where a text toast still returns its view from
        // getView; later versions return null there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            View toastView = toast.getView();
            toastView.getBackground().setColorFilter(Color.parseColor("#10004B"), PorterDuff.Mode.SRC_IN);
            TextView tv = toastView.findViewById(android.R.id.message);
            tv.setTextColor(Color.parseColor("#FFFFFF"));
        }
        toast.show();
        M_DetailsActivity.startCall(loader.activity, false);
    }
}
