package callscreen;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseCallFragment;
import callui.LineCallFragment;
import connect.app.videocallandchat.R;
import connect.app.videocallandchat.activity.M_CallActivity;
import connect.app.videocallandchat.model.Fake;
import com.bumptech.glide.Glide;

/**
 * Incoming-call screen with its own layout and ringtone. onDestroy and onPause both call super and release whatever
 * player is current.
 */
public class CallLineFragment extends BaseCallFragment {
    public M_CallActivity activity;
    public View rootView;
    public TextView nameView;
    public ImageView avatarView;
    public ImageView acceptButton, rejectButton;
    public Fake fake;
    /**
     * Created up front so onDestroy and onPause never release a null field when onViewCreated has not replaced it yet.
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
        // A host that is not an M_CallActivity makes this cast throw. fake and activity are set
        // only here, and onViewCreated depends on both.
        fake = ((M_CallActivity) getActivity()).fake;
        activity = (M_CallActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // container provides layout parameters only; the view is returned unattached.
        rootView = inflater.inflate(R.layout.m_fragment_call_line, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        nameView = rootView.findViewById(R.id.name);
        acceptButton = rootView.findViewById(R.id.imgAccept);
        rejectButton = rootView.findViewById(R.id.imgReject);
        avatarView = rootView.findViewById(R.id.image);



        Glide.with(activity).load(fake.getUrlImage()).into(avatarView);
        nameView.setText(fake.name);
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, new LineCallFragment()).commit();
            }
        });
        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reject closes the host activity instead of popping the fragment.
                activity.finish();
            }
        });

        player.release();
        player = MediaPlayer.create(activity, R.raw.call_line);
        // The tone repeats until onDestroy or onPause releases the player.
        player.setLooping(true);
        player.start();
    }
}
