/*
 * Shows a simulated in-call screen for the `fake` contact held by the host M_CallActivity, with
 * the contact's picture in a large image and in a circular one. onCreate keeps the activity and
 * contact, onCreateView inflates the layout, and onViewCreated binds both images and the name,
 * starts a count-up timer and starts ringtonePlayer. Cancel finishes the activity, and onDestroy
 * releases the player. onViewCreated reads the fields set in onCreate, so that order is required.
 */
package callui;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import connect.app.videocallandchat.R;
import connect.app.videocallandchat.activity.M_CallActivity;
import connect.app.videocallandchat.model.Fake;

import base.BaseCallFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class WeChatCallFragment extends BaseCallFragment {
    public MediaPlayer ringtonePlayer;
    public View rootView;
    public ImageView imageView;
    public ImageView circleImage;
    public TextView nameView;
    public Fake fake;

    public Chronometer timer;
    public M_CallActivity activity;

    public ImageView cancelButton;

    public WeChatCallFragment() {
        // The player exists from construction, so onDestroy can release it even if no view was
        // created.
        ringtonePlayer = new MediaPlayer();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // After release the player cannot be reused.
        ringtonePlayer.release();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be hosted by M_CallActivity, or this cast throws. A null fake fails
        // later, when onViewCreated reads its image and name.
        fake =   ((M_CallActivity) getActivity()).fake;
       activity =  (M_CallActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView =   inflater.inflate(R.layout.m_fragment_phone_call_wechat, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        nameView = view.findViewById(R.id.name);
        timer = view.findViewById(R.id.time);
        cancelButton = view.findViewById(R.id.cancel);
        imageView = view.findViewById(R.id.image);
        circleImage = view.findViewById(R.id.circleImage);
        // The request for imageView is built in steps so that a size multiplier can be set before
        // the target is given.
        RequestBuilder<Drawable> request = Glide.with(activity).load(fake.getUrlImage());
        // A multiplier of 0.5 asks Glide to load at half the view's size, for example 200 by 200
        // pixels for a 400 by 400 view.
        request.sizeMultiplier(0.5f);
        request.into(imageView);
        // circleImage gets its own request without the multiplier.
        Glide.with(activity).load(fake.getUrlImage()).into(circleImage);
        nameView.setText(fake.name);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing the activity closes the call screen and destroys this fragment.
                activity.finish();
            }
        });
        // A base of now makes the timer show 00:00 and count up, reading 00:45 after 45 seconds.
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
        if (ringtonePlayer != null) {
            ringtonePlayer.start();
        }
    }


}
