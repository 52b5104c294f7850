/*
 * Click handler that makes the exit screen behave as if the system back button was pressed, by
 * running its onBackPressed logic.
 */
package app.splash;

import android.view.View;

import connect.app.videocallandchat.splashexit.activity.M_ExitActivity;

public class ExitBackClickListener implements View.OnClickListener {
    public final M_ExitActivity activity;

    public ExitBackClickListener(M_ExitActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
