/*
 * Second splash screen that loads a Facebook native banner and runs two delayed animations on one
 * Handler: a slide-in at 500 ms and a flash of the more button at 2500 ms. The banner listener
 * receives the card, the ad, the ad layout and an empty one-slot LinearLayout array. The app
 * button opens the third splash, the more button opens the promoted apps, and back replaces this
 * screen with the exit screen.
 */
package connect.app.videocallandchat.splashexit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import app.splash.FlashMoreRunnable;
import app.splash.NativeBannerAdListener;
import app.splash.SecondSplashSlideRunnable;
import connect.app.videocallandchat.R;

/**
 * Second splash: the app and more buttons slide in, "more" flashes, and a native banner shows
 * below them. Back opens the exit screen.
 */
public class M_SecondSplashActivity extends AppCompatActivity {
    public View appContainer;
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_second_splash);
        appContainer = findViewById(R.id.app_container);
        CardView nativeBannerCard = findViewById(R.id.cv_native_banner);
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, getString(R.string.fb_banner_native));
        // MediaCacheFlag.ALL requests that all of the ad's media be cached with the load.
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                .withAdListener(new NativeBannerAdListener(this, nativeBannerCard, nativeBannerAd, this, new LinearLayout[1], nativeAdLayout)).build());
        handler = new Handler();
        // Both runnables share this handler, so the single removeCallbacksAndMessages call in
        // onDestroy drops whichever has not run yet.
        handler.postDelayed(new SecondSplashSlideRunnable(this), 500L);
        // The flash starts once the 2 s slide is over.
        handler.postDelayed(new FlashMoreRunnable(this), 2500L);
        findViewById(R.id.fl_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the third splash on top; this screen stays in the back stack.
                startActivity(new Intent(M_SecondSplashActivity.this, M_ThirdSplashActivity.class));
            }
        });
        findViewById(R.id.fl_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(M_SecondSplashActivity.this, M_HotAppsActivityExit.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, M_ExitActivity.class));
        // finish removes this screen, so back from the exit screen does not return here.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing every callback stops the slide or flash from touching the views of a destroyed
        // screen.
        handler.removeCallbacksAndMessages(null);
    }
}
