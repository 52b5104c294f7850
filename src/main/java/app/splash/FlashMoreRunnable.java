/*
 * Runnable for the second splash screen that plays a flash animation on the fl_more view, 1800 ms
 * per cycle and repeated 100 times, so about three minutes in all.
 */
package app.splash;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import connect.app.videocallandchat.R;
import connect.app.videocallandchat.splashexit.activity.M_SecondSplashActivity;

public class FlashMoreRunnable implements Runnable {
    public final M_SecondSplashActivity activity;

    public FlashMoreRunnable(M_SecondSplashActivity activity) {
        super();
        this.activity = activity;
    }

       @Override
        public void run() {
            YoYo.with(Techniques.Flash).duration(1800).repeat(100).playOn(activity.findViewById(R.id.fl_more));
        }

}
