package app.callfragment;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import connect.app.videocallandchat.R;
import connect.app.videocallandchat.activity.M_CallActivity;
import connect.app.videocallandchat.activity.video.M_AndroidVideoCallActivity;
import connect.app.videocallandchat.model.Fake;

/**
 * Incoming video call screen. The host must be M_CallActivity, whose field p supplies the Fake
 * shown here.
 */
public class VideoCallAndroidFragment extends ja.b_2 {
    public ImageView acceptButton;
    public ImageView avatarImage;
    public ImageView rejectButton;
    public TextView nameText;
    public Fake fake;
    public M_CallActivity activity;
    public View rootView;
    /**
     * Starts as an empty player so that H and L can release it even if Q never ran.
     */
    public MediaPlayer ringtonePlayer = new MediaPlayer();

    @Override
    public void E(Bundle savedInstanceState) {
        super.E(savedInstanceState);
        // The cast throws ClassCastException if the host is not an M_CallActivity.
        fake = ((M_CallActivity) f()).p;
        activity = ((M_CallActivity) f());

    }
@Override
public void H() {
    D = true;
    // Stops the looping ringtone. L does the same, so either path ends playback.
    ringtonePlayer.release();
}
    @Override
    public void L() {
        D = true;
        ringtonePlayer.release();
    }

    @Override
    public View F(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.m_fragment_video_call_android, container, false);
        return rootView;
    }

    @Override
    public void Q(View view, Bundle savedInstanceState) {
        nameText = view.findViewById(R.id.name);
        acceptButton = view.findViewById(R.id.imgAccept);
        rejectButton = view.findViewById(R.id.imgReject);
        avatarImage = view.findViewById(R.id.image);

        o2.b_2.e(activity).k(fake.getUrlImage()).w(avatarImage);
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
        // Replaces the empty player. It loops until H or L releases it.
        ringtonePlayer = MediaPlayer.create(activity, R.raw.call_hangouts);
        ringtonePlayer.setLooping(true);
        ringtonePlayer.start();



    }
}
