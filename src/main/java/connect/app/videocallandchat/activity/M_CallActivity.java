/*
 * Opens the ringing screen for one caller. It reads the caller and the video flag from the intent,
 * adds the matching ringing fragment, and one second later runs CallAdLoader on the main thread.
 * The Handler and its pending Runnable are kept so that onDestroy can cancel the ad loader if the
 * screen closes first.
 */
package connect.app.videocallandchat.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.facebook.ads.InterstitialAd;

import app.callfragment.VideoCallAndroidFragment;
import app.callfragment.VideoCallLineFragment;
import app.callfragment.VideoCallMessengerFragment;
import app.callfragment.VideoCallWechatFragment;
import app.callfragment.VideoCallWhatsAppFragment;
import app.ui.CallAdLoader;
import base.BaseActivity;
import callscreen.CallAndroidFragment;
import callscreen.CallLineFragment;
import callscreen.CallMessengerFragment;
import callscreen.CallWeChatFragment;
import callscreen.CallWhatsAppFragment;
import connect.app.videocallandchat.R;
import connect.app.videocallandchat.model.Fake;

/**
 * The ringing call: shows in R.id.container the ringing fragment of the caller's style, for a
 * voice call or a video call. callType 0 Android, 1 Messenger, 2 Line, 3 WeChat, 4 WhatsApp.
 */
public class M_CallActivity extends BaseActivity {
    public Fake fake;
    public ProgressDialog progressDialog;
    public InterstitialAd interstitialAd;
    public Handler handler;
    public Runnable pendingRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragments read fake while they are created, so it is set before super.
        fake = (Fake) getIntent().getSerializableExtra("Fake");
        boolean isVideo = getIntent().getBooleanExtra("isVideo", false);
        super.onCreate(savedInstanceState);
        // After a recreation such as rotation, the fragment manager restores the fragment itself,
        // so it is added only on the first creation; replacing it again would rebuild the ringing
        // screen.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, ringingFragment(fake.getCallType(), isVideo)).commit();
        }
        handler = new Handler();
        pendingRunnable = new CallAdLoader(this, this);
        handler.postDelayed(pendingRunnable, 1000L);
    }

    /**
     * Chooses the fragment class from the call style and the video flag, and any value other than
     * 1 to 4, including 0, gets the Android style. For example, callType 2 with isVideo true gives
     * VideoCallLineFragment, and callType 9 with isVideo false gives CallAndroidFragment.
     */
    public static Fragment ringingFragment(int callType, boolean isVideo) {
        switch (callType) {
            case 1:
                return isVideo ? new VideoCallMessengerFragment() : new CallMessengerFragment();
            case 2:
                return isVideo ? new VideoCallLineFragment() : new CallLineFragment();
            case 3:
                return isVideo ? new VideoCallWechatFragment() : new CallWeChatFragment();
            case 4:
                return isVideo ? new VideoCallWhatsAppFragment() : new CallWhatsAppFragment();
            default:
                return isVideo ? new VideoCallAndroidFragment() : new CallAndroidFragment();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_activity_call;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the ad loader if the screen is destroyed within its first second, so it never runs
        // for a closed screen.
        handler.removeCallbacks(pendingRunnable);
        interstitialAd = null;
    }
}
