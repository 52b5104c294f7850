package app.ui;

import android.annotation.SuppressLint;

import com.devbrackets.android.exomedia.listener.OnPreparedListener;

import connect.app.videocallandchat.activity.M_AddActivity;

/**
 * Callback that reveals the activity's video view once preparation has completed.
 */
public class PreparedListener implements OnPreparedListener {
    public final M_AddActivity activity;

    public PreparedListener(M_AddActivity videoCallActivity) {
        this.activity = videoCallActivity;
    }
    @Override
    @SuppressLint("WrongConstant")
    public void onPrepared() {
        this.activity.videoView.start();
        // 0 is View.VISIBLE; the lint suppression allows passing the raw constant.
        this.activity.videoView.setVisibility(0);
    }
}
