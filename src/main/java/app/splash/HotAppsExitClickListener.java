package app.splash;

import android.view.View;

import connect.app.videocallandchat.splashexit.activity.M_HotAppsActivityExit;

public class HotAppsExitClickListener implements View.OnClickListener {
    public final M_HotAppsActivityExit exitActivity;

    public HotAppsExitClickListener(M_HotAppsActivityExit exitActivity) {
        super();
        this.exitActivity = exitActivity;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
       @Override
        public void onClick(View v) {
            // A click takes the same path as the back key, so the activity's back handling runs.
            exitActivity.onBackPressed();
        }
}
