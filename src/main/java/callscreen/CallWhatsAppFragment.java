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
import com.bumptech.glide.Glide;

/**
 * Incoming-call screen loading one URL into two image views. onDestroy and onPause both call super and release the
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
     * Created here so onDestroy and onPause always release a non-null player, even before onViewCreated replaces it.
     */
    public MediaPlayer player = new MediaPlayer();

    @Override
    public void onDestroy() {
        super.onDestroy();
        player.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        player.release();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the host is not an M_CallActivity. fake and activity are
        // needed by onViewCreated and are assigned only here.
        fake = ((M_CallActivity) getActivity()).fake;
        activity = (M_CallActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.m_fragment_call_whatsapp, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(final View rootView, Bundle savedInstanceState) {

        nameView = rootView.findViewById(R.id.name);
        acceptButton = rootView.findViewById(R.id.imgAccept);
        rejectButton = rootView.findViewById(R.id.imgReject);
        avatarView = rootView.findViewById(R.id.image);
        iconFull = rootView.findViewById(R.id.iconFull);


        Glide.with(activity).load(fake.getUrlImage()).into(avatarView);
        // iconFull shows the same URL as avatarView.
        Glide.with(activity).load(fake.getUrlImage()).into(iconFull);
        nameView.setText(fake.name);
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, new WhatsAppCallFragment()).commit();
            }
        });
        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reject finishes the host activity rather than this fragment alone.
                activity.finish();
            }
        });
        player.release();
        player = MediaPlayer.create(activity, R.raw.call_whatsapp);
        player.setLooping(true);
        // Plays in a loop until onDestroy or onPause releases the player.
        player.start();
    }
}
