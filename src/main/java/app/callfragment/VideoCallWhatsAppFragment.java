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
import connect.app.videocallandchat.activity.video.M_WhatsAppVideoCallActivity;
import connect.app.videocallandchat.model.Fake;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Incoming call screen in WhatsApp style. The host must be M_CallActivity, and its fake supplies the
 * Fake shown.
 */
public class VideoCallWhatsAppFragment extends BaseCallFragment {
    public ImageView acceptButton;
    public CircleImageView avatarImage;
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
    public void onDestroy() {
        super.onDestroy();
        // Stops the looping ringtone. onPause does the same, so either call ends playback.
        ringtonePlayer.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        ringtonePlayer.release();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host is not an M_CallActivity.
        fake = ((M_CallActivity) getActivity()).fake;
        activity = ((M_CallActivity) getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.m_fragment_video_call_whatsapp, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        nameText = view.findViewById(R.id.name);
        acceptButton = view.findViewById(R.id.imgAccept);
        rejectButton = view.findViewById(R.id.imgReject);
        avatarImage = view.findViewById(R.id.image);

        // Relies on fake and activity set in onCreate. A null fake throws here.
        Glide.with(activity).load(fake.getUrlImage()).into(avatarImage);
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
        // Replaces the empty player and loops until onDestroy or onPause releases it.
        ringtonePlayer.release();
        ringtonePlayer = MediaPlayer.create(activity, R.raw.call_whatsapp);
        ringtonePlayer.setLooping(true);
        ringtonePlayer.start();
    }
}
