/*
 * Shows an incoming video call screen for the Fake that onCreate takes from the host
 * M_CallActivity. onViewCreated loads the same avatar URL into two image views, sets the name,
 * wires the accept and reject buttons, and starts a looping ringtone. Accepting closes the host
 * and launches M_WechatVideoCallActivity with the Fake under the extra key "Fake"; rejecting only
 * closes the host. ringtonePlayer is replaced and started in onViewCreated and released in onPause
 * and onDestroy.
 */
package app.callfragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import connect.app.videocallandchat.activity.video.M_WechatVideoCallActivity;
import connect.app.videocallandchat.model.Fake;

import com.bumptech.glide.RequestBuilder;

/**
 * The host must be an M_CallActivity, since onCreate casts getActivity() to it.
 */
public class VideoCallWechatFragment extends BaseCallFragment {
    public ImageView circleAvatarImage;
    public ImageView acceptButton;
    public ImageView avatarImage;
    public ImageView rejectButton;
    public TextView nameText;
    public Fake fake;
    public M_CallActivity activity;
    public View rootView;
    /**
     * Starts as an empty player so that onDestroy and onPause can release it before onViewCreated runs.
     */
    public MediaPlayer ringtonePlayer = new MediaPlayer();
@Override
public void onDestroy() {
    super.onDestroy();
    // Stops the looping ringtone. onPause repeats this, so either path ends playback.
    ringtonePlayer.release();
}
    @Override
    public void onPause() {
        super.onPause();
        // Nothing restarts the ringtone on resume, because only onViewCreated starts it.
        ringtonePlayer.release();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A host of any other type makes this cast throw ClassCastException.
        fake = ((M_CallActivity) getActivity()).fake;
        activity = ((M_CallActivity) getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.m_fragment_video_call_wechat, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        nameText = view.findViewById(R.id.name);
        acceptButton = view.findViewById(R.id.imgAccept);
        rejectButton = view.findViewById(R.id.imgReject);
        avatarImage = view.findViewById(R.id.image);
        // The layout must define both image and circleImage, because both views receive a Glide
        // load below.
        circleAvatarImage = view.findViewById(R.id.circleImage);

        // The same URL is requested twice. This request is passed sizeMultiplier(0.5F) and fills avatarImage,
        // while the plain request fills circleAvatarImage.
        RequestBuilder<Drawable> imageRequest = Glide.with(activity).load(fake.getUrlImage());
        // A multiplier of 0.5F means half the target's width and height, for example 100 by 100 px
        // for a 200 by 200 px view.
        imageRequest.sizeMultiplier(0.5F);
        imageRequest.into(avatarImage);
        // Uses fake and activity, which onCreate sets because it runs before onViewCreated.
        Glide.with(activity).load(fake.getUrlImage()).into(circleAvatarImage);
        nameText.setText(fake.name);

        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing first takes the incoming screen off the back stack before the call
                // activity opens.
                activity.finish();

                Intent intent = new Intent(activity, M_WechatVideoCallActivity.class);
                // The receiving activity must read the extra under this same key.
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
        // MediaPlayer.create returns null if the resource cannot be prepared, and setLooping would
        // then throw.
        ringtonePlayer = MediaPlayer.create(activity, R.raw.call_wechat);
        ringtonePlayer.setLooping(true);
        ringtonePlayer.start();
    }
}
