package callscreen;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseCallFragment;
import callui.WeChatCallFragment;
import connect.app.videocallandchat.R;
import connect.app.videocallandchat.activity.M_CallActivity;
import connect.app.videocallandchat.model.Fake;
import m8.a;
import o2.b_2;
import o2.g_2;

/**
 * Incoming-call screen showing the caller's image twice. H and L each set D and release the
 * current player.
 */
public class CallWeChatFragment extends BaseCallFragment {

    public M_CallActivity activity;
    public View rootView;
    public TextView nameView;
    public ImageView avatarView;
    public ImageView circleImage;
    public ImageView acceptButton, rejectButton;
    public Fake fake;
    /**
     * Starts as an empty player so that H and L can release it even if Q never assigned the
     * ringtone.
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
        // The host must be an M_CallActivity or this cast throws. Q relies on fake and activity
        // being set here.
        fake = ((M_CallActivity) f()).fake;
        activity = (M_CallActivity) f();
    }

    @Override
    public View F(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.m_fragment_call_wechat, container, false);
        return rootView;
    }

    @Override
    public void Q(final View rootView, Bundle savedInstanceState) {

        nameView = (TextView) rootView.findViewById(R.id.name);
        acceptButton = (ImageView) rootView.findViewById(R.id.imgAccept);
        rejectButton = (ImageView) rootView.findViewById(R.id.imgReject);
        avatarView = (ImageView) rootView.findViewById(R.id.image);
        circleImage = (ImageView) rootView.findViewById(R.id.circleImage);

        new StringBuilder().append("DevUser: Fake:").append(fake.getUrlImage());

        // avatarView's request is kept in a variable so y(0.5f) applies to it alone; circleImage
        // is loaded with a separate plain request.
        g_2<Drawable> request = b_2.e(activity).k(fake.getUrlImage());
        request.y(0.5f);
        request.w(avatarView);
        b_2.e(activity).k(fake.getUrlImage()).w(circleImage);

        nameView.setText(fake.name);
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a.Q(activity.q(), new WeChatCallFragment(), R.id.container);
            }
        });
        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejecting ends the host activity, not only this fragment.
                activity.finish();
            }
        });

        player = MediaPlayer.create(activity, R.raw.call_wechat);
        player.setLooping(true);
        // Looping ringtone, stopped only when H or L releases the player.
        player.start();
    }
}
