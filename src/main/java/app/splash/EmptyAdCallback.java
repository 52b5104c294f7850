package app.splash;

import connect.app.videocallandchat.splashexit.activity.M_ThankYouActivity;

/**
 * A callback that does nothing, attached to the ad's media content.
 */
public class EmptyAdCallback extends f7.s_2.a {
    public EmptyAdCallback(M_ThankYouActivity activity){
        super();
    }
    @Override
    public void a() {

    }
}
