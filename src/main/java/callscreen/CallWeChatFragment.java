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
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Incoming-call screen showing the caller's image twice. onDestroy and onPause each call super and release the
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
     * Starts as an empty player so that onDestroy and onPause can release it even if onViewCreated never assigned the
     * ringtone.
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
        // The host must be an M_CallActivity or this cast throws. onViewCreated relies on fake and activity
        // being set here.
        fake = ((M_CallActivity) getActivity()).fake;
        activity = (M_CallActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.m_fragment_call_wechat, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(final View rootView, Bundle savedInstanceState) {

        nameView = rootView.findViewById(R.id.name);
        acceptButton = rootView.findViewById(R.id.imgAccept);
        rejectButton = rootView.findViewById(R.id.imgReject);
        avatarView = rootView.findViewById(R.id.image);
        circleImage = rootView.findViewById(R.id.circleImage);


        // avatarView's request is kept in a variable so sizeMultiplier(0.5f) applies to it alone; circleImage
        // is loaded with a separate plain request.
        RequestBuilder<Drawable> request = Glide.with(activity).load(fake.getUrlImage());
        request.sizeMultiplier(0.5f);
        request.into(avatarView);
        Glide.with(activity).load(fake.getUrlImage()).into(circleImage);

        nameView.setText(fake.name);
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, new WeChatCallFragment()).commit();
            }
        });
        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejecting ends the host activity, not only this fragment.
                activity.finish();
            }
        });

        player.release();
        player = MediaPlayer.create(activity, R.raw.call_wechat);
        player.setLooping(true);
        // Looping ringtone, stopped only when onDestroy or onPause releases the player.
        player.start();
    }
}
