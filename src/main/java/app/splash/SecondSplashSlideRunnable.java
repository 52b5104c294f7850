/*
 * Runnable that reveals the second splash screen's app container and starts its entrance
 * animations, each played once. The fl_app view slides in from the right over 2000 ms, while the
 * fl_more view zooms in over 1200 ms.
 */
package app.splash;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import connect.app.videocallandchat.R;
import connect.app.videocallandchat.splashexit.activity.M_SecondSplashActivity;

public class SecondSplashSlideRunnable implements Runnable {
    public final M_SecondSplashActivity activity;

    public SecondSplashSlideRunnable(M_SecondSplashActivity activity) {
        super();
        this.activity = activity;
    }

       @Override
        public void run() {
            // Made visible before the animations start, so they play on a view that is shown.
            activity.appContainer.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.SlideInRight).duration(2000).repeat(0).playOn(activity.findViewById(R.id.fl_app));
            YoYo.with(Techniques.ZoomIn).duration(1200).repeat(0).playOn(activity.findViewById(R.id.fl_more));
        }

}
