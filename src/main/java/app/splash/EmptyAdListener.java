package app.splash;

import connect.app.videocallandchat.splashexit.activity.M_FirstSplashActivity;

/**
 * Every callback is overridden to do nothing.
 */
public class EmptyAdListener extends f7.c_2 {

    public EmptyAdListener(M_FirstSplashActivity activity){
        super();
    }
    @Override
    public void o() {

    }

    @Override
    public void G() {

    }

    @Override
    public void s(int i) {

    }

    @Override
    public void y() {

    }

    @Override
    public void B() {

    }

}
