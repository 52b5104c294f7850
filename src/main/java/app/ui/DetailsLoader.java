/*
 * Fills in M_DetailsActivity from a call profile. doInBackground reads the serialized Fake extra
 * and falls back to a built-in profile; onPostExecute, on the UI thread, loads the avatar, writes
 * the name, resets the inputs and wires the buttons and radio group. Each click listener it
 * creates keeps this loader to reach the activity. It ends by asking for camera and storage
 * permissions if either is missing.
 */
package app.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import connect.app.videocallandchat.activity.M_DetailsActivity;
import connect.app.videocallandchat.model.Fake;

public class DetailsLoader extends AsyncTask{
    public final M_DetailsActivity activity;

    public DetailsLoader(M_DetailsActivity detailsActivity) {
        this.activity = detailsActivity;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Object doInBackground(Object[] objects) {
        activity.callConfig = (Fake) activity.getIntent().getSerializableExtra("Fake");

        // A missing extra gives null, so this fallback ensures the screen always has a profile to
        // show.
        if (activity.callConfig == null) {
            activity.callConfig = new Fake("Jisoo BlackPink", "file:///android_asset/image/Jisoo.png",
                    "http://media.example/files/video/sample.mp4", 0, 2, "555012345",
                    "http://media.example/files/video/sample.mp3");
        }
        return null;
    }
    @Override
    public void onPostExecute(Object o) {
        super.onPostExecute(o);
        Glide.with(activity).load(activity.callConfig.getUrlImage()).into(activity.avatarImage);

        // Each space-separated word goes on its own line; for example, "first last" becomes
        // "first\nlast\n", with a trailing newline.
        String[] names = activity.callConfig.getName().split(" ");
        StringBuilder nameBuilder = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            nameBuilder.append(names[i]).append("\n");
        }
        activity.nameText.setText(nameBuilder);
        activity.delayTimeInput.setText("0");
        // Puts the cursor after the "0", at index 1.
        activity.delayTimeInput.setSelection(activity.delayTimeInput.getText().length());
        // This is checked before the radio listeners are attached below, so it does not reach the
        // activity's change callback; that is why the call type is set by hand next.
        activity.radioAndroid.setChecked(true);
        // The checked style is the one that rings, whatever the caller was stored with.
        activity.callConfig.setCallType(M_DetailsActivity.DEFAULT_CALL_TYPE);
        activity.menuButton.setOnClickListener(new BackClickListener(this));
        activity.phoneButton.setOnClickListener(new CallClickListener(this));
        activity.videoCallButton.setOnClickListener(new CallWithNetworkClickListener(this));
        activity.chatButton.setOnClickListener(new ChatOpenClickListener(this));
        activity.radioAndroid.setOnCheckedChangeListener(activity);
        activity.radioMessenger.setOnCheckedChangeListener(activity);
        activity.radioLine.setOnCheckedChangeListener(activity);
        activity.radioWechat.setOnCheckedChangeListener(activity);
        activity.radioWhatsApp.setOnCheckedChangeListener(activity);
        // Camera and storage are requested together, with request code 1, when either is not
        // granted.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }
}
