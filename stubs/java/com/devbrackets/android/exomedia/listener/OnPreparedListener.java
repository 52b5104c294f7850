// Stand-in for ExoMedia's OnPreparedListener: called once the video is ready to play.
package com.devbrackets.android.exomedia.listener;

public interface OnPreparedListener {
    void onPrepared();
}
