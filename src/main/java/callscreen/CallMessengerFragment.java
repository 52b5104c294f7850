package callscreen;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseCallFragment;
import callui.MessengerCallFragment;
import connect.app.videocallandchat.R;
import connect.app.videocallandchat.activity.M_CallActivity;
import connect.app.videocallandchat.model.Fake;
import de.hdodenhof.circleimageview.CircleImageView;
import jp.wasabeef.blurry.Blurry;
import com.bumptech.glide.Glide;

/**
 * Incoming-call screen that fills two image views from the same URL and then blurs avatarView.
 * onDestroy and onPause both call super and release the current player.
 */
public class CallMessengerFragment extends BaseCallFragment {


    public M_CallActivity activity;
    public View rootView;
    public TextView nameView;
    public ImageView avatarView;
    public CircleImageView circleImage;
    public ImageView acceptButton, rejectButton;
    public Fake fake;
    /**
     * Non-null from construction so release() in onDestroy or onPause is always safe to call, even before onViewCreated
     * assigns the ringtone.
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
    public void onViewCreated(final View rootView, Bundle savedInstanceState) {

        nameView = rootView.findViewById(R.id.name);
        acceptButton = rootView.findViewById(R.id.imgAccept);
        rejectButton = rootView.findViewById(R.id.imgReject);
        avatarView = rootView.findViewById(R.id.image);
        circleImage = rootView.findViewById(R.id.circleImage);



        Glide.with(activity).load(fake.getUrlImage()).into(avatarView);
        // circleImage gets the same URL as avatarView but is not part of the blur below.
        Glide.with(activity).load(fake.getUrlImage()).into(circleImage);

        // Blur the avatar view's own content and draw the result back into it. The capture reads
        // the view as it is now; the blur runs on a background thread.
        Blurry.with(activity).async().capture(avatarView).into(avatarView);

        nameView.setText(fake.name);
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, new MessengerCallFragment()).commit();
            }
        });
        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        player.release();
        player = MediaPlayer.create(activity, R.raw.call_messenger);
        // Repeats the ringtone until the player is released.
        player.setLooping(true);
        player.start();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cast fails with ClassCastException if the host is not an M_CallActivity. onViewCreated reads fake
        // and activity, assigned only here.
        fake = ((M_CallActivity) getActivity()).fake;
        activity = (M_CallActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is not attached to container; container only supplies layout
        // parameters.
        rootView = inflater.inflate(R.layout.m_fragment_call_messenger, container, false);
        return rootView;
    }
}
