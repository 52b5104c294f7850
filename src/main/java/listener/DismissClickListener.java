package listener;

import android.app.Dialog;

import connect.app.videocallandchat.activity.M_StartActivity;

/**
 * The promo dialog's close icon: closes it the same way as No thanks.
 */
public class DismissClickListener extends NoThanksClickListener {
    public DismissClickListener(M_StartActivity activity, Dialog dialog) {
        super(activity, dialog);
    }
}
