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
import connect.app.videocallandchat.activity.video.M_AndroidVideoCallActivity;
import connect.app.videocallandchat.model.Fake;

/**
 * Incoming video call screen. The host must be M_CallActivity, whose field fake supplies the Fake
 * shown here.
 */
public class VideoCallAndroidFragment extends BaseCallFragment {
    public ImageView acceptButton;
    public ImageView avatarImage;
    public ImageView rejectButton;
    public TextView nameText;
    public Fake fake;
    public M_CallActivity activity;
    public View rootView;
    /**
     * Starts as an empty player so that onDestroy and onPause can release it even if onViewCreated never ran.
     */
    public MediaPlayer ringtonePlayer = new MediaPlayer();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host is not an M_CallActivity.
        fake = ((M_CallActivity) getActivity()).fake;
        activity = ((M_CallActivity) getActivity());

    }
@Override
public void onDestroy() {
    super.onDestroy();
    // Stops the looping ringtone. onPause does the same, so either path ends playback.
    ringtonePlayer.release();
}
    @Override
    public void onPause() {
        super.onPause();
        ringtonePlayer.release();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.m_fragment_video_call_android, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        nameText = view.findViewById(R.id.name);
        acceptButton = view.findViewById(R.id.imgAccept);
        rejectButton = view.findViewById(R.id.imgReject);
        avatarImage = view.findViewById(R.id.image);

        Glide.with(activity).load(fake.getUrlImage()).into(avatarImage);
        nameText.setText(fake.name);

        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call screen is finished before the video call starts, so back does not
                // return to it.
                activity.finish();

                Intent intent = new Intent(activity, M_AndroidVideoCallActivity.class);
                // The receiving activity has to read the extra under the same "Fake" key.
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
        // Replaces the empty player. It loops until onDestroy or onPause releases it.
        ringtonePlayer.release();
        ringtonePlayer = MediaPlayer.create(activity, R.raw.call_hangouts);
        ringtonePlayer.setLooping(true);
        ringtonePlayer.start();



    }
}
