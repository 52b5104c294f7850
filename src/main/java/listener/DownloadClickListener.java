package listener;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import connect.app.videocallandchat.activity.M_StartActivity;

/**
 * Download in the promo dialog: opens the link of the app the dialog shows (the first after the
 * shuffle) and closes the dialog.
 */
public class DownloadClickListener implements View.OnClickListener {
    public final M_StartActivity activity;
    public final Dialog dialog;

    public DownloadClickListener(M_StartActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity.adApps.get(0).link)));
        dialog.dismiss();
    }
}
