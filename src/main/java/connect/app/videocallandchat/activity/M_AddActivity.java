/*
 * Lets the user build a caller from a typed name plus an image and a video chosen through the
 * system document picker, and previews both before saving. Picker results arrive in
 * onActivityResult, which stores the URIs in fields and tries to keep read access to them. save
 * checks that all three inputs are present, writes a Fake record and closes the screen. An ad
 * loader is posted one second after creation and is removed in onDestroy if it has not run yet.
 */
package connect.app.videocallandchat.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.facebook.ads.InterstitialAd;

import app.ui.AddAdLoader;
import app.ui.PreparedListener;
import base.BaseActivity;
import connect.app.videocallandchat.R;
import connect.app.videocallandchat.model.Fake;

/**
 * Adds a caller: a name, an image and a video picked from the device. The video is previewed and
 * revealed once prepared; Save stores the caller for the caller list.
 */
public class M_AddActivity extends BaseActivity {
    /**
     * The request codes let onActivityResult tell which picker answered; they only need to differ
     * from each other.
     */
    public static final int PICK_IMAGE = 1;
    public static final int PICK_VIDEO = 2;
    public EditText nameInput;
    public ImageView imageView;
    public VideoView videoView;
    /**
     * Null until the picker returns a file. save refuses to continue while either URI is null.
     */
    public Uri imageUri;
    public Uri videoUri;
    public ProgressDialog progressDialog;
    public InterstitialAd interstitialAd;
    public Handler handler;
    public Runnable pendingRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        pendingRunnable = new AddAdLoader(this, this);
        // The loader runs one second after onCreate. The same runnable is kept in a field so
        // onDestroy can cancel it.
        handler.postDelayed(pendingRunnable, 1000L);
        nameInput = findViewById(R.id.et_name);
        imageView = findViewById(R.id.iv_pick_image);
        videoView = findViewById(R.id.videoView);
        videoView.setOnPreparedListener(new PreparedListener(this));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick("image/*", PICK_IMAGE);
            }
        });
        findViewById(R.id.tv_pick_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick("video/*", PICK_VIDEO);
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    public void pick(String type, int requestCode) {
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE returns a content URI that can be opened as
        // a stream and may carry a persistable grant, which onActivityResult then tries to take.
        startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType(type), requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a URI, leaves any earlier choice untouched.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            // Keeps read access after this screen, for the list and the call screens.
            getContentResolver().takePersistableUriPermission(data.getData(), Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (SecurityException e) {
            // The picker gave a one-time grant only.
        }
        // The permission attempt above runs for any request code, but only these two codes store a
        // URI.
        if (requestCode == PICK_IMAGE) {
            imageUri = data.getData();
            Glide.with(this).load(imageUri).into(imageView);
        } else if (requestCode == PICK_VIDEO) {
            videoUri = data.getData();
            // The content URI is handed to the player in its string form for the preview.
            videoView.setVideoPath(videoUri.toString());
        }
    }

    /**
     * Stores the caller with the default style and no delay, then closes the screen.
     */
    public void save() {
        // Trimmed, so a name made only of spaces counts as empty.
        String name = nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(name) || imageUri == null || videoUri == null) {
            Toast.makeText(this, "Please enter a name and pick an image and a video", Toast.LENGTH_SHORT).show();
            return;
        }
        // The URIs are stored as strings. The two zeros are callType and time, and the phone and
        // audio URL are empty strings.
        new Fake(name, imageUri.toString(), videoUri.toString(), 0, 0, "", "").save();
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_activity_add;
    }

    @Override
    public boolean isFeatureEnabled() {
        // Returning false keeps the status bar, because BaseActivity goes full screen only when
        // this returns true.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the ad loader if it is still pending, so it never runs against a destroyed
        // activity.
        handler.removeCallbacks(pendingRunnable);
        interstitialAd = null;
    }
}
