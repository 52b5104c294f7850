package app.splash;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import connect.app.videocallandchat.splashexit.activity.M_ExitActivity;

import util.NetworkUtils;

public class RateNowClickListener implements View.OnClickListener {
    public final M_ExitActivity activity;
    public final Dialog dialog;

    public RateNowClickListener(M_ExitActivity activity, Dialog dialog) {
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
        // Saved before the store is opened, so the flag is set even when no store app is present.
        NetworkUtils.putBoolean(this.activity, "Rate_Dialog", true);
        Uri uri = Uri.parse("market://details?id=" + this.activity.getPackageName());
        Intent myAppLinkToMarket = new Intent("android.intent.action.VIEW", uri);
        try {
            this.activity.startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this.activity.getApplicationContext(), "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }

        this.activity.dialogDismissed = true;
        this.dialog.dismiss();
    }
}
