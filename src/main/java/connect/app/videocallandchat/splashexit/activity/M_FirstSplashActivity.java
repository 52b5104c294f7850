package connect.app.videocallandchat.splashexit.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.splash.EmptyAdListener;
import app.splash.SkipSplashClickListener;
import app.splash.SplashCountDownTimer;
import connect.app.videocallandchat.R;

/**
 * Launcher screen: counts down from 5, then enables the start button, which opens the second
 * splash (after the AdMob interstitial when one has loaded).
 */
public class M_FirstSplashActivity extends AppCompatActivity {
    public int countdown = 5;
    public TextView timerText;
    public View startButton;
    public View startLabel;
    public InterstitialAd interstitialAd;
    public SplashCountDownTimer countDownTimer;
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_first_splash);
        timerText = findViewById(R.id.tv_timer);
        startButton = findViewById(R.id.iv_start);
        startLabel = findViewById(R.id.tv_start);
        timerText.setText("0" + countdown);
        // Enabled by SplashCountDownTimer when the countdown ends.
        startButton.setEnabled(false);
        startButton.setOnClickListener(new SkipSplashClickListener(this));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_inter));
        interstitialAd.setAdListener(new EmptyAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // "05" stays for a second; then one tick a second takes it down to "00", and onFinish
        // enables the start button. A CountDownTimer ticks as soon as it starts, hence the delay.
        countDownTimer = new SplashCountDownTimer(this, countdown * 1000L, 1000L);
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                countDownTimer.start();
            }
        }, 1000L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        countDownTimer.cancel();
    }
}
