package callscreen;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseCallFragment;
import callui.WhatsAppCallFragment;
import connect.app.videocallandchat.R;
import connect.app.videocallandchat.activity.M_CallActivity;
import connect.app.videocallandchat.model.Fake;
import m8.a;
import o2.b_2;

/**
 * Incoming-call screen loading one URL into two image views. H and L both set D and release the
 * current player.
 */
public class CallWhatsAppFragment extends BaseCallFragment {


    public M_CallActivity activity;
    public View rootView;
    public TextView nameView;
    public ImageView avatarView,iconFull;
    public ImageView acceptButton, rejectButton;
    public Fake fake;
    /**
     * Created here so H and L always release a non-null player, even before Q replaces it.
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
        // Throws ClassCastException if the host is not an M_CallActivity. fake and activity are
        // needed by Q and are assigned only here.
        fake = ((M_CallActivity) f()).fake;
        activity = (M_CallActivity) f();
    }

    @Override
    public View F(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.m_fragment_call_whatsapp, container, false);
        return rootView;
    }

    @Override
    public void Q(final View rootView, Bundle savedInstanceState) {

        nameView = (TextView) rootView.findViewById(R.id.name);
        acceptButton = (ImageView) rootView.findViewById(R.id.imgAccept);
        rejectButton = (ImageView) rootView.findViewById(R.id.imgReject);
        avatarView = (ImageView) rootView.findViewById(R.id.image);
        iconFull = (ImageView) rootView.findViewById(R.id.iconFull);

        new StringBuilder().append("DevUser: Fake:").append(fake.getUrlImage());

        b_2.e(activity).k(fake.getUrlImage()).w(avatarView);
        // iconFull shows the same URL as avatarView.
        b_2.e(activity).k(fake.getUrlImage()).w(iconFull);
        nameView.setText(fake.name);
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a.Q(activity.q(), new WhatsAppCallFragment(), R.id.container);
            }
        });
        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reject finishes the host activity rather than this fragment alone.
                activity.finish();
            }
        });
        player = MediaPlayer.create(activity, R.raw.call_whatsapp);
        player.setLooping(true);
        // Plays in a loop until H or L releases the player.
        player.start();
    }
}
