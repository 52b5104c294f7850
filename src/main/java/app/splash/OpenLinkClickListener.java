/*
 * Click handler for the exit screen's dialog. It opens the link of the first entry in the
 * activity's appList with a VIEW intent and shows a toast if no app can handle it. Then it marks
 * the dialog as dismissed and closes it.
 */
package app.splash;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import connect.app.videocallandchat.splashexit.activity.M_ExitActivity;

public class OpenLinkClickListener implements View.OnClickListener {
    public final M_ExitActivity activity;
    public final Dialog dialog;

    public OpenLinkClickListener(M_ExitActivity activity, Dialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {

        try {
            // Requires appList to hold at least one entry; get(0) on an empty list throws.
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.activity.appList.get(0).link)));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }

        this.activity.dialogDismissed = true;
        this.dialog.dismiss();
    }
}
