/*
 * Click handler for the exit dialog that reads the Rate_Dialog preference, stores the opposite
 * value, then records the dismissal and closes the dialog.
 */
package app.splash;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import connect.app.videocallandchat.R;
import connect.app.videocallandchat.splashexit.activity.M_ExitActivity;

import util.NetworkUtils;

public class RateToggleClickListener implements View.OnClickListener {
    public final M_ExitActivity activity;
    public final Dialog dialog;

    public RateToggleClickListener(M_ExitActivity activity, Dialog dialog) {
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
        // Reads from the private shared preferences file named after the app_name string,
        // defaulting to false when the key is missing.
        this.activity.rateDialogChecked = activity != null
                ? activity.getSharedPreferences(activity.getString(R.string.app_name), Context.MODE_PRIVATE).getBoolean("Rate_Dialog", false)
                : false;
        // A missing or false flag becomes true, and a true flag becomes false.
        if (!this.activity.rateDialogChecked) {
            NetworkUtils.putBoolean(activity, "Rate_Dialog", true);
        } else {
            NetworkUtils.putBoolean(activity, "Rate_Dialog", false);
        }

        this.activity.dialogDismissed = true;
        this.dialog.dismiss();
    }
}
