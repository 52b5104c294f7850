// Stand-in for ExoMedia's VideoView: a FrameLayout wrapping the framework android.widget.VideoView, which does the playback.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

public class VideoView extends FrameLayout {
    public final android.widget.VideoView videoView;
    private OnPreparedListener onPreparedListener;
    private int repeatMode;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new android.widget.VideoView(context);
        addView(videoView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoView.setOnPreparedListener(mediaPlayer -> {
            // This stub applies the repeat mode only when preparing, so a later setRepeatMode call
            // has no effect; ExoMedia passes it to the player at once.
            mediaPlayer.setLooping(repeatMode != 0);
            OnPreparedListener l = onPreparedListener;
            if (l != null) {
                l.onPrepared();
            }
        });
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setVideoPath(String path) {
        videoView.setVideoPath(path);
    }

    public void setRepeatMode(int mode) {
        repeatMode = mode;
    }

    public void start() {
        videoView.start();
    }
}
