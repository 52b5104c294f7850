package callscreen;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseCallFragment;
import callui.AndroidCallFragment;
import connect.app.videocallandchat.R;
import connect.app.videocallandchat.activity.M_CallActivity;
import connect.app.videocallandchat.model.Fake;
import m8.a;
import o2.b_2;

/**
 * Incoming-call screen. Q starts a looping ringtone, and both H and L set D and release that
 * player.
 */
public class CallAndroidFragment extends BaseCallFragment {

    public M_CallActivity activity;
    public View rootView;
    public TextView nameView;
    public ImageView avatarView;
    public ImageView acceptButton, rejectButton;
    public Fake fake;
    /**
     * Starts as an empty player so that release() in H or L always has an object, even if Q never
     * ran.
     */
    public MediaPlayer player = new MediaPlayer();

    @Override
    public void H() {
        D = true;
        player.release();
    }

    @Override
    public void L() {
        D = true;
        player.release();
    }

    @Override
    public void E(Bundle savedInstanceState) {
        super.E(savedInstanceState);
        // The object from f() must be an M_CallActivity or this cast throws ClassCastException. Q
        // reads fake and activity, which are only assigned here.
        fake = ((M_CallActivity) f()).fake;
        activity = (M_CallActivity) f();
    }

    @Override
    public View F(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, container only supplies layout parameters; the view is not
        // added to it here.
        rootView = inflater.inflate(R.layout.m_fragment_call_android, container, false);
        return rootView;
    }

    @Override
    public void Q(final View rootView, Bundle savedInstanceState) {

        nameView = (TextView) rootView.findViewById(R.id.name);
        acceptButton = (ImageView) rootView.findViewById(R.id.imgAccept);
        rejectButton = (ImageView) rootView.findViewById(R.id.imgReject);
        avatarView = (ImageView) rootView.findViewById(R.id.image);


        new StringBuilder().append("DevUser: Fake:").append(fake.getUrlImage());

        b_2.e(activity).k(fake.getUrlImage()).w(avatarView);
        nameView.setText(fake.name);

        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a.Q(activity.q(), new AndroidCallFragment(), R.id.container);
            }
        });
        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejecting finishes the whole host activity, not just this fragment.
                activity.finish();
            }
        });
        player = MediaPlayer.create(activity, R.raw.call_hangouts);
        // Looping keeps the ringtone playing until the player is released.
        player.setLooping(true);
        player.start();
    }
}
