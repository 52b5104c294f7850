/*
 * Runnable that reveals the third splash screen's app container and slides the fl_app view up over
 * 2000 ms, played once.
 */
package app.splash;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import connect.app.videocallandchat.R;
import connect.app.videocallandchat.splashexit.activity.M_ThirdSplashActivity;

public class ThirdSplashSlideRunnable implements Runnable {
    public final M_ThirdSplashActivity activity;

    public ThirdSplashSlideRunnable(M_ThirdSplashActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
     public void run() {
        // Shown first, so the slide animation plays on a visible view.
        this.activity.appContainer.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.SlideInUp).duration(2000).repeat(0).playOn(this.activity.findViewById(R.id.fl_app));
      }
}
