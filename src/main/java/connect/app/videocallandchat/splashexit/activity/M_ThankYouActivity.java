/*
 * Thank-you screen that requests one AdMob unified native ad for the admob_native unit. The
 * loaded-ad listener and the failure listener both receive the same container, so either one can
 * fill it or hide it. A back press ends every activity in this task's affinity.
 */
package connect.app.videocallandchat.splashexit.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import app.splash.NativeAdFailureListener;
import app.splash.UnifiedNativeAdLoadedListener;
import connect.app.videocallandchat.R;

/**
 * Last screen before leaving: thanks the user above an AdMob native ad, which hides on failure.
 * Back closes the app.
 */
public class M_ThankYouActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_thank_you);
        LinearLayout nativeAdContainer = findViewById(R.id.native_ad_container);
        new AdLoader.Builder(this, getString(R.string.admob_native))
                .forUnifiedNativeAd(new UnifiedNativeAdLoadedListener(this, nativeAdContainer))
                .withAdListener(new NativeAdFailureListener(this, nativeAdContainer))
                .build().loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        // Closes this activity and every activity below it in the task with the same affinity, so
        // back leaves the app instead of returning to the exit screen.
        finishAffinity();
    }
}
