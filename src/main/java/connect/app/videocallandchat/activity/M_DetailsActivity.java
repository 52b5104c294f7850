/*
 * Shows a details screen where the user picks a call app style, types a delay and starts a voice
 * or video call. onCreate starts loading a native banner ad, binds the views and initializes ads,
 * and each onStart runs a DetailsLoader for this activity. onCheckedChanged keeps the five radio
 * buttons mutually exclusive and writes the chosen call type into callConfig. startCall reads the
 * delay field, stores it on the same callConfig and hands it, with the video flag, to
 * AppCallHelper. For request code 1, each permission result asks again for the camera, then for
 * storage, while either is still missing.
 */
package connect.app.videocallandchat.activity;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import connect.app.videocallandchat.R;
import connect.app.videocallandchat.model.Fake;

import ads.AdsInitializer;

import base.BaseActivity;

import helper.AppCallHelper;

import app.ui.DetailsLoader;
import app.ui.NativeBannerAdListener;

@SuppressLint("WrongConstant")
public class M_DetailsActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Value 0 matches the Android choice in onCheckedChanged.
     */
    public static final int DEFAULT_CALL_TYPE = 0;
    public ImageView avatarImage;
    public TextView nameText;
    public EditText delayTimeInput;
    public ImageView phoneButton;
    public ImageView chatButton;
    public ImageView videoCallButton;
    public RadioButton radioAndroid;
    public RadioButton radioMessenger;
    public RadioButton radioLine;
    public RadioButton radioWechat;
    public RadioButton radioWhatsApp;
    public ImageView menuButton;
    /**
     * Call settings shared by onCheckedChanged, which sets the call type, and startCall, which
     * sets the delay and passes the settings on.
     */
    public Fake callConfig;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CardView nativeAdCard = findViewById(R.id.cv_native_ad);
        NativeAdLayout nativeAdContainer = findViewById(R.id.native_banner_ad_container);
        // A one-element array passed to the listener gives it a slot it can write into; a plain
        // local variable could not be reassigned from inside it.
        LinearLayout[] adViewHolder = new LinearLayout[1];
        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, getString(R.string.fb_banner_native));
        NativeAdListener nativeAdListener = new NativeBannerAdListener(
                this, nativeAdCard, nativeBannerAd, this, adViewHolder, nativeAdContainer);
        // Loading starts here, before the views are looked up; the config asks the SDK to cache
        // all of the ad's media and sends the result to the listener built above.
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).withAdListener(nativeAdListener).build());

        menuButton = findViewById(R.id.imgMenu);
        delayTimeInput = findViewById(R.id.delayTime);
        avatarImage = findViewById(R.id.image);
        phoneButton = findViewById(R.id.phone);
        chatButton = findViewById(R.id.chat);
        videoCallButton = findViewById(R.id.videoCall);
        nameText = findViewById(R.id.name);
        radioAndroid = findViewById(R.id.radioAndroid);
        radioMessenger = findViewById(R.id.radioMessage);
        radioLine = findViewById(R.id.radioLine);
        radioWechat = findViewById(R.id.radioWechat);
        // The WhatsApp button has the id radioSetting, and that is the case onCheckedChanged
        // matches for it.
        radioWhatsApp = findViewById(R.id.radioSetting);
        AdsInitializer.initialize(this);

        avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including each return to this screen, not only the first one.
        new DetailsLoader(this).execute();

    }

    @Override
    public int getLayoutId() {
        return R.layout.m_activity_details;
    }

    @Override
    public boolean isFeatureEnabled() {
        return false;
    }

    @Override
    public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
        // When this listener is attached to the buttons, each setChecked(false) below fires it
        // again with isChecked false, and this check makes that second call do nothing.
        if (isChecked) {
            // The five radio buttons form one exclusive group kept by hand. Each choice unchecks
            // the other four and stores its call type: Android 0, Messenger 1, Line 2, WeChat 3,
            // WhatsApp 4.
            switch (buttonView.getId()) {
                case R.id.radioMessage:
                    radioLine.setChecked(false);
                    radioAndroid.setChecked(false);
                    radioWechat.setChecked(false);
                    radioWhatsApp.setChecked(false);
                    callConfig.setCallType(1);
                    break;
                case R.id.radioWechat:
                    radioAndroid.setChecked(false);
                    radioLine.setChecked(false);
                    radioMessenger.setChecked(false);
                    radioWhatsApp.setChecked(false);
                    callConfig.setCallType(3);
                    break;

                case R.id.radioLine:
                    radioAndroid.setChecked(false);
                    radioMessenger.setChecked(false);
                    radioWechat.setChecked(false);
                    radioWhatsApp.setChecked(false);
                    callConfig.setCallType(2);
                    break;

                case R.id.radioSetting:
                    radioAndroid.setChecked(false);
                    radioLine.setChecked(false);
                    radioMessenger.setChecked(false);
                    radioWechat.setChecked(false);
                    // The button just checked is set checked again; since it is already checked,
                    // this changes nothing.
                    radioWhatsApp.setChecked(true);
                    callConfig.setCallType(4);
                    break;

                case R.id.radioAndroid:
                    radioLine.setChecked(false);
                    radioMessenger.setChecked(false);
                    radioWechat.setChecked(false);
                    radioWhatsApp.setChecked(false);
                    callConfig.setCallType(0);
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled. A denied permission is asked for again under the same code,
        // one at a time (Android runs one request at once): storage only once the camera is granted.
        if (requestCode == 1 &&
                ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 1);
        } else if (requestCode == 1 &&
                ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Static helper that takes the screen as a parameter; isVideoCall chooses a video call over a
     * voice call and is passed straight through.
     */
    public static void startCall(M_DetailsActivity callDetailsActivity,
                                  boolean isVideoCall) {
        int delayTime = 0;
        try {
            // Example: input 5 gives 5 and -3 is kept as -3, while an empty field or text such as
            // 5s throws and leaves the delay at 0.
            delayTime = Integer.parseInt(callDetailsActivity.delayTimeInput.getText().toString());
        } catch (Exception e) {
            // Keep a delay of 0 when the input is not a number
        }
        // The delay is written onto callConfig before placeCall receives it, so the call sees the
        // value just parsed.
        callDetailsActivity.callConfig.setTime(delayTime);
        AppCallHelper.instance.placeCall(callDetailsActivity, isVideoCall, callDetailsActivity.callConfig);
    }
}
