package callscreen;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseCallFragment;
import callui.AndroidCallFragment;
import connect.app.videocallandchat.R;
import connect.app.videocallandchat.activity.M_CallActivity;
import connect.app.videocallandchat.model.Fake;
import com.bumptech.glide.Glide;

/**
 * Incoming-call screen. onViewCreated starts a looping ringtone, and both onDestroy and onPause call super and release that
 * player.
 */
public class CallAndroidFragment extends BaseCallFragment {

    public M_CallActivity activity;
    public View rootView;
    public TextView nameView;
    public ImageView avatarView;
    public ImageView acceptButton, rejectButton;
    public Fake fake;
    /**
     * Starts as an empty player so that release() in onDestroy or onPause always has an object, even if onViewCreated never
     * ran.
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
        // The object from getActivity() must be an M_CallActivity or this cast throws ClassCastException. onViewCreated
        // reads fake and activity, which are only assigned here.
        fake = ((M_CallActivity) getActivity()).fake;
        activity = (M_CallActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, container only supplies layout parameters; the view is not
        // added to it here.
        rootView = inflater.inflate(R.layout.m_fragment_call_android, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(final View rootView, Bundle savedInstanceState) {

        nameView = rootView.findViewById(R.id.name);
        acceptButton = rootView.findViewById(R.id.imgAccept);
        rejectButton = rootView.findViewById(R.id.imgReject);
        avatarView = rootView.findViewById(R.id.image);



        Glide.with(activity).load(fake.getUrlImage()).into(avatarView);
        nameView.setText(fake.name);

        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, new AndroidCallFragment()).commit();
            }
        });
        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejecting finishes the whole host activity, not just this fragment.
                activity.finish();
            }
        });
        player.release();
        player = MediaPlayer.create(activity, R.raw.call_hangouts);
        // Looping keeps the ringtone playing until the player is released.
        player.setLooping(true);
        player.start();
    }
}
