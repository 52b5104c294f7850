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
import connect.app.videocallandchat.activity.video.M_WhatsAppVideoCallActivity;
import connect.app.videocallandchat.model.Fake;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Incoming call screen in WhatsApp style. The host must be M_CallActivity, and its p supplies the
 * Fake shown.
 */
public class VideoCallWhatsAppFragment extends ja.b_2 {
    public ImageView acceptButton;
    public CircleImageView avatarImage;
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
    public void H() {
        D = true;
        // Stops the looping ringtone. L does the same, so either call ends playback.
        ringtonePlayer.release();
    }

    @Override
    public void L() {
        D = true;
        ringtonePlayer.release();
    }


    @Override
    public void E(Bundle savedInstanceState) {
        super.E(savedInstanceState);
        // The cast throws ClassCastException if the host is not an M_CallActivity.
        fake = ((M_CallActivity) f()).p;
        activity = ((M_CallActivity) f());

    }

    @Override
    public View F(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.m_fragment_video_call_whatsapp, container, false);
        return rootView;
    }

    @Override
    public void Q(View view, Bundle savedInstanceState) {
        nameText = view.findViewById(R.id.name);
        acceptButton = view.findViewById(R.id.imgAccept);
        rejectButton = view.findViewById(R.id.imgReject);
        avatarImage = view.findViewById(R.id.image);

        // Relies on fake and activity set in E. A null fake throws here.
        o2.b_2.e(activity).k(fake.getUrlImage()).w(avatarImage);
        nameText.setText(fake.getName());

        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing before starting the call keeps this screen out of the back stack.
                activity.finish();

                Intent intent = new Intent(activity, M_WhatsAppVideoCallActivity.class);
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
        // Replaces the empty player and loops until H or L releases it.
        ringtonePlayer = MediaPlayer.create(activity, R.raw.call_whatsapp);
        ringtonePlayer.setLooping(true);
        ringtonePlayer.start();
    }
}
