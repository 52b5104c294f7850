/*
 * Once the activity's video player finishes preparing, starts playback and then makes the video
 * view visible, so it appears only when playback can begin.
 */
package app.ui;

import android.view.View;

import com.devbrackets.android.exomedia.listener.OnPreparedListener;

import connect.app.videocallandchat.activity.M_AddActivity;

public class PreparedListener implements OnPreparedListener {
    public final M_AddActivity activity;

    public PreparedListener(M_AddActivity addActivity) {
        this.activity = addActivity;
    }
    @Override
    public void onPrepared() {
        this.activity.videoView.start();
        this.activity.videoView.setVisibility(View.VISIBLE);
    }
}
