/*
 * Third splash screen that posts a runnable built with this activity at once, then posts a
 * slide-in of the app button at 500 ms. Tapping the app button starts the start screen. onDestroy
 * removes pending callbacks and closes any dialog still showing.
 */
package connect.app.videocallandchat.splashexit.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;

import app.splash.InterstitialAdRunnable;
import app.splash.ThirdSplashSlideRunnable;
import connect.app.videocallandchat.R;
import connect.app.videocallandchat.activity.M_StartActivity;

/**
 * Third splash: waits for an interstitial (at most 5 s), slides the app button in, and opens the
 * start screen from it.
 */
public class M_ThirdSplashActivity extends AppCompatActivity {
    public View appContainer;
    public ProgressDialog progressDialog;
    public InterstitialAd interstitialAd;
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_third_splash);
        appContainer = findViewById(R.id.app_container);
        handler = new Handler();
        // post, not postDelayed: the runnable runs on a later pass of the main loop, after
        // onCreate returns.
        handler.post(new InterstitialAdRunnable(this, this));
        handler.postDelayed(new ThirdSplashSlideRunnable(this), 500L);
        findViewById(R.id.fl_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(M_ThirdSplashActivity.this, M_StartActivity.class));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        // A dialog still showing when the activity is destroyed would leak its window. The null
        // check covers the case where no dialog was ever created.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
