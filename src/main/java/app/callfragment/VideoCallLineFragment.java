package app.callfragment;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import base.BaseCallFragment;
import connect.app.videocallandchat.R;
import connect.app.videocallandchat.activity.M_CallActivity;
import connect.app.videocallandchat.activity.video.M_LineVideoCallActivity;
import connect.app.videocallandchat.model.Fake;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Incoming call screen in Line style. The host must be M_CallActivity, and its fake supplies the Fake
 * shown.
 */
public class VideoCallLineFragment extends BaseCallFragment {
    public ImageView acceptButton;
    public CircleImageView avatarImage;
    public ImageView rejectButton;
    public TextView nameText;
    public Fake fake;
    public M_CallActivity activity;
    public View rootView;

    /**
     * Starts as an empty player so that onDestroy and onPause can release it before onViewCreated has run.
     */
    public MediaPlayer ringtonePlayer = new MediaPlayer();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException unless the host is an M_CallActivity.
        fake = ((M_CallActivity) getActivity()).fake;
        activity = ((M_CallActivity) getActivity());

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the looping ringtone. onPause repeats this, so either call stops the sound.
        ringtonePlayer.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        ringtonePlayer.release();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.m_fragment_video_call_line, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        nameText = view.findViewById(R.id.name);
        acceptButton = view.findViewById(R.id.imgAccept);
        rejectButton = view.findViewById(R.id.imgReject);
        avatarImage = view.findViewById(R.id.image);

        // Needs fake and activity, which are set in onCreate. A null fake throws here.
        Glide.with(activity).load(fake.getUrlImage()).into(avatarImage);
        nameText.setText(fake.getName());

        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing first keeps this ringing screen off the back stack once the call
                // starts.
                activity.finish();

                Intent intent = new Intent(activity, M_LineVideoCallActivity.class);
                intent.putExtra("Fake", fake);
                activity.startActivity(intent);
            }
        });
        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        // Replaces the empty player. Playback loops until onDestroy or onPause releases it.
        ringtonePlayer.release();
        ringtonePlayer = MediaPlayer.create(activity, R.raw.call_line);
        ringtonePlayer.setLooping(true);
        ringtonePlayer.start();
    }
}
