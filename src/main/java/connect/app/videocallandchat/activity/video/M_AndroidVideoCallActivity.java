/*
 * Builds a simulated video call screen: a live front-camera preview alongside a video for the
 * contact passed in the intent, with the contact's name and a running call timer. onCreate sets up
 * everything in one pass. The camera opened there stays in a field until onDestroy releases it.
 * Playback waits for the player's onPrepared callback. The cancel button finishes the activity,
 * which leads to onDestroy.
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

public class M_AndroidVideoCallActivity extends BaseActivity implements OnPreparedListener {

    public ImageView cancelButton;
    /**
     * Null until Camera.open succeeds; it stays null if opening throws, which is why onDestroy
     * checks it before releasing.
     */
    public Camera camera;
    public CameraPreview cameraPreview;
    public Chronometer callTimer;
    public Fake fakeContact;
    public TextView nameText;
    public VideoView videoView;

    @Override
    public void onCreate(Bundle bundle) {
        // The findViewById lookups below need the layout named by getLayoutId to be in place once
        // super.onCreate returns.
        super.onCreate(bundle);
        // The launching intent must carry a Fake under the key "Fake"; without it this is null and
        // the name lookup two lines down throws.
        this.fakeContact = (Fake) getIntent().getSerializableExtra("Fake");
        this.nameText = findViewById(R.id.name);
        this.nameText.setText(this.fakeContact.getName());
        this.cancelButton = findViewById(R.id.cancel);
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                M_AndroidVideoCallActivity.this.finish();
            }
        });
        AppCallHelper.instance.onCallScreenOpened();
        // Any exception from opening or configuring the camera is caught and ignored, and the
        // remaining camera steps are skipped. The preview below is still built with whatever
        // camera reference was reached, possibly null.
        try {
            // Camera 1 is the front camera; take the first preview size of at least 150x200
            // and a picture size matching it
            this.camera = Camera.open(1);
            Camera.Parameters parameters = this.camera.getParameters();
            // Fallback is the first listed preview size, used when no entry is at least 150 wide
            // and 200 high.
            Camera.Size previewSize = parameters.getSupportedPreviewSizes().get(0);
            Iterator<Camera.Size> it = parameters.getSupportedPreviewSizes().iterator();
            // Takes the first size in list order that meets both minimums. For example, with
            // [176x144, 320x240], 176x144 fails on height (144 < 200) and 320x240 is chosen.
            while (it.hasNext()) {
                Camera.Size next = it.next();
                if (next.width >= 150 && next.height >= 200) {
                    previewSize = next;
                    break;
                }
            }
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            // Falls back to the first supported picture size when none has exactly the preview's
            // width and height.
            Camera.Size pictureSize = parameters.getSupportedPictureSizes().get(0);
            Iterator<Camera.Size> pictureIterator = parameters.getSupportedPictureSizes().iterator();
            while (pictureIterator.hasNext()) {
                Camera.Size picture = pictureIterator.next();
                if (picture.width == previewSize.width && picture.height == previewSize.height) {
                    pictureSize = picture;
                    break;
                }
            }
            parameters.setPictureSize(pictureSize.width, pictureSize.height);
            this.camera.setDisplayOrientation(90);
            // The sizes chosen above take effect only here; a combination the camera rejects
            // throws inside the try, leaving the camera open but unconfigured.
            this.camera.setParameters(parameters);
        } catch (Exception unused) {
        }
        this.cameraPreview = new CameraPreview(this, this.camera);
        ((FrameLayout) findViewById(R.id.camera_preview)).addView(this.cameraPreview);
        this.videoView = findViewById(R.id.video_view);
        // The listener is registered before the path is set, so the callback that starts playback
        // is in place before preparation can finish.
        this.videoView.setOnPreparedListener(this);
        // Parsing into a Uri and back with String.valueOf yields the URL text again; a null URL
        // makes Uri.parse throw.
        this.videoView.setVideoPath(String.valueOf(Uri.parse(this.fakeContact.getUrlVideo())));
        this.videoView.setRepeatMode(2);
        // The warning is only shown; camera and video setup go ahead either way.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast toast = Toast.makeText(this, "Please check internet connection!", Toast.LENGTH_SHORT);
            // Styling is limited to versions below R because on R and later getView returns null
            // for text toasts.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                View view = toast.getView();
                view.getBackground().setColorFilter(Color.parseColor("#10004B"), PorterDuff.Mode.SRC_IN);
                ((TextView) view.findViewById(android.R.id.message)).setTextColor(Color.parseColor("#FFFFFF"));
            }
            toast.show();
        }
        this.callTimer = findViewById(R.id.time);
        // Setting the base to the current elapsed time makes the timer count up from zero as the
        // screen opens.
        this.callTimer.setBase(SystemClock.elapsedRealtime());
        this.callTimer.start();
    }

    @Override
    public void onDestroy() {
        // The null check covers a failed Camera.open; clearing the field prevents a second release
        // of the same object.
        if (this.camera != null) {
            this.camera.release();
            this.camera = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPrepared() {
        // The player calls this once the source is ready, so playback never begins before
        // preparation completes.
        this.videoView.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_activity_android_video_call;
    }
}
