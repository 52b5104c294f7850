package callscreen;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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
import m8.a;
import o2.b_2;

/**
 * Incoming-call screen that fills two image views from the same URL and then blurs avatarView. H
 * and L both set D and release the current player.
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
     * Non-null from construction so release() in H or L is always safe to call, even before Q
     * assigns the ringtone.
     */
    public MediaPlayer player = new MediaPlayer();

    @Override
    public void H() {
        D = true;
        player.release();
    }

    @Override
    public void L() {
        D = true;
        player.release();
    }

    @Override
    public void Q(final View rootView, Bundle savedInstanceState) {

        nameView = (TextView) rootView.findViewById(R.id.name);
        acceptButton = (ImageView) rootView.findViewById(R.id.imgAccept);
        rejectButton = (ImageView) rootView.findViewById(R.id.imgReject);
        avatarView = (ImageView) rootView.findViewById(R.id.image);
        circleImage = (CircleImageView) rootView.findViewById(R.id.circleImage);

        new StringBuilder().append("DevUser: Fake:").append(fake.getUrlImage());


        b_2.e(activity).k(fake.getUrlImage()).w(avatarView);
        // circleImage gets the same URL as avatarView but is not part of the blur below.
        b_2.e(activity).k(fake.getUrlImage()).w(circleImage);

        // Blur the avatar view's own content and draw the result back into it
        M_CallActivity blurContext = activity;
        String blurTag = ya.b_2.a;
        new View(blurContext).setTag(ya.b_2.a);
        za.a factor = new za.a();
        ImageView target = avatarView;
        ya.b_2.a composer = new ya.b_2.a(blurContext, target, factor, true, null);
        // Measured sizes stay 0 until the view has been through a measure pass, so these reads
        // depend on when Q runs.
        factor.a = target.getMeasuredWidth();
        composer.c.b = composer.b.getMeasuredHeight();
        if (composer.d) {
            za.c_2 task = new za.c_2(composer.b, composer.c, new ya.a(composer, target));
            za.c_2.f.execute(new za.b_2(task));
        } else {
            Resources resources = composer.a.getResources();
            View captured = composer.b;
            za.a captureFactor = composer.c;
            captured.setDrawingCacheEnabled(true);
            // Discards any existing cache so getDrawingCache rebuilds it from the view's current
            // content.
            captured.destroyDrawingCache();
            captured.setDrawingCacheQuality(524288);
            Bitmap drawingCache = captured.getDrawingCache();
            Bitmap bitmap = a.K(captured.getContext(), drawingCache, captureFactor);
            // The cache is recycled once bitmap has been produced from it; nothing after this line
            // may read drawingCache.
            drawingCache.recycle();
            target.setImageDrawable(new BitmapDrawable(resources, bitmap));
        }

        nameView.setText(fake.name);
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a.Q(activity.q(), new MessengerCallFragment(), R.id.container);
            }
        });
        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        player = MediaPlayer.create(activity, R.raw.call_messenger);
        // Repeats the ringtone until the player is released.
        player.setLooping(true);
        player.start();

    }

    @Override
    public void E(Bundle savedInstanceState) {
        super.E(savedInstanceState);
        // Cast fails with ClassCastException if the host is not an M_CallActivity. Q reads fake
        // and activity, assigned only here.
        fake = ((M_CallActivity) f()).fake;
        activity = (M_CallActivity) f();
    }

    @Override
    public View F(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is not attached to container; container only supplies layout
        // parameters.
        rootView = inflater.inflate(R.layout.m_fragment_call_messenger, container, false);
        return rootView;
    }
}
