/*
 * Countdown for the first splash screen that lowers the activity's countdown field on each tick
 * and shows it. When it finishes, it enables the start button, hides the timer text, shows the
 * start label and starts a pulse.
 */
package app.splash;

import android.os.CountDownTimer;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import connect.app.videocallandchat.splashexit.activity.M_FirstSplashActivity;

public class SplashCountDownTimer extends CountDownTimer {

    public final M_FirstSplashActivity activity;

    public SplashCountDownTimer(M_FirstSplashActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The shown number comes from the activity's counter, not from millisUntilFinished; a
        // countdown of 5 shows "04" on the first tick.
        activity.countdown--;
        this.activity.timerText.setText("0" + activity.countdown);
    }

    @Override
    public void onFinish() {
        this.activity.startButton.setEnabled(true);
        this.activity.timerText.setText("00");
        this.activity.timerText.setVisibility(View.GONE);
        this.activity.startLabel.setVisibility(View.VISIBLE);
        // repeat(YoYo.INFINITE) keeps the pulse running with no end.
        YoYo.with(Techniques.Pulse).duration(2000).repeat(YoYo.INFINITE).playOn(this.activity.startButton);
    }
}
