/*
 * Dismisses the promo dialog on a click without starting any activity; DismissClickListener
 * extends it unchanged, so the close icon and No thanks share this one behaviour.
 */
package listener;

import android.app.Dialog;
import android.view.View;

import connect.app.videocallandchat.activity.M_StartActivity;

/**
 * Closes the promo dialog without opening anything.
 */
public class NoThanksClickListener implements View.OnClickListener {
    public final M_StartActivity activity;
    public final Dialog dialog;

    public NoThanksClickListener(M_StartActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
