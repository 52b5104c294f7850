/*
 * Runs a simulated video call screen: a call timer, a front-camera preview and a video for the
 * contact passed in the intent. The timer starts first in onCreate, followed by camera setup, the
 * preview, the video source and an offline warning. The camera opened in onCreate is kept in a
 * field and released in onDestroy. Video playback is triggered by the onPrepared callback rather
 * than directly.
 */
package connect.app.videocallandchat.activity.video;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;

import connect.app.videocallandchat.R;
import connect.app.videocallandchat.model.Fake;

import java.util.Iterator;

import base.BaseActivity;
import helper.AppCallHelper;
import preview.CameraPreview;
import util.NetworkUtils;

public class M_WechatVideoCallActivity extends BaseActivity implements OnPreparedListener {
    public ImageView cancelButton;
    /**
     * Null until Camera.open succeeds and null again after onDestroy releases it.
     */
    public Camera camera;
    public Chronometer callTimer;
    public CameraPreview cameraPreview;
    public Fake fakeContact;
    public VideoView videoView;

    @Override
    public int getLayoutId() {
        // The layout must hold the time, cancel, camera_preview and video_view views used in
        // onCreate.
        return R.layout.m_activity_wechat_video_call;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The findViewById calls below need the layout set by the time this returns.
        super.onCreate(savedInstanceState);
        // The intent must include a Fake under the key "Fake"; otherwise this is null and reading
        // its video URL below throws.
        this.fakeContact = (Fake) getIntent().getSerializableExtra("Fake");
        this.callTimer = findViewById(R.id.time);
        // Setting the base to the current elapsed time shows 00:00 now; since this runs before
        // camera setup, the timer is already counting while the camera opens.
        this.callTimer.setBase(SystemClock.elapsedRealtime());
        this.callTimer.start();
        this.cancelButton = findViewById(R.id.cancel);
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                M_WechatVideoCallActivity.this.finish();
            }
        });
        // Runs on each creation, after the timer has started and before the camera is opened.
        AppCallHelper.instance.onCallScreenOpened();
        // Camera exceptions are swallowed, cutting camera setup short, while the rest of onCreate
        // still runs. The preview may then be given a null camera.
        try {
            // Camera 1 is the front camera; take the first preview size of at least 150x200
            // and a picture size matching it
            this.camera = Camera.open(1);
            Camera.Parameters parameters = this.camera.getParameters();
            // Defaults to the first supported preview size when none reaches 150 wide and 200
            // high.
            Camera.Size previewSize = parameters.getSupportedPreviewSizes().get(0);
            Iterator<Camera.Size> it = parameters.getSupportedPreviewSizes().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Camera.Size next = it.next();
                // Both dimensions must meet the minimum. For example, 800x180 fails on height (180
                // < 200) even though its width is far above 150.
                if (next.width >= 150 && next.height >= 200) {
                    previewSize = next;
                    break;
                }
            }
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            // The first supported picture size is used unless one matches the preview exactly.
            Camera.Size pictureSize = parameters.getSupportedPictureSizes().get(0);
            Iterator<Camera.Size> pictureIterator = parameters.getSupportedPictureSizes().iterator();
            while (true) {
                if (!pictureIterator.hasNext()) {
                    break;
                }
                Camera.Size picture = pictureIterator.next();
                if (picture.width == previewSize.width && picture.height == previewSize.height) {
                    pictureSize = picture;
                    break;
                }
            }
            parameters.setPictureSize(pictureSize.width, pictureSize.height);
            this.camera.setDisplayOrientation(90);
            // Only here are the selected sizes applied; if the camera rejects them, the exception
            // lands in the empty catch.
            this.camera.setParameters(parameters);
        } catch (Exception e) {
        }
        this.cameraPreview = new CameraPreview(this, this.camera);
        ((FrameLayout) findViewById(R.id.camera_preview)).addView(this.cameraPreview);
        this.videoView = findViewById(R.id.video_view);
        // The listener is set before the source, so preparation cannot finish before the start
        // call is registered.
        this.videoView.setOnPreparedListener(this);
        // Uri.parse and String.valueOf together give back the URL text; a null URL throws in
        // Uri.parse.
        this.videoView.setVideoPath(String.valueOf(Uri.parse(this.fakeContact.getUrlVideo())));
        this.videoView.setRepeatMode(2);
        // The warning does not stop the video or camera setup.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast toast = Toast.makeText(this, "Please check internet connection!", Toast.LENGTH_SHORT);
            // Text toasts have no view from getView on R and later, so styling is applied only
            // below R.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                View view = toast.getView();
                view.getBackground().setColorFilter(Color.parseColor("#10004B"), PorterDuff.Mode.SRC_IN);
                ((TextView) view.findViewById(android.R.id.message)).setTextColor(Color.parseColor("#FFFFFF"));
            }
            toast.show();
        }
    }

    @Override
    public void onDestroy() {
        // Guards against a camera that never opened, and clears the field so the release happens
        // once.
        if (this.camera != null) {
            this.camera.release();
            this.camera = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPrepared() {
        // The player calls this once the source is ready; it is the only place playback starts.
        this.videoView.start();
    }
}
