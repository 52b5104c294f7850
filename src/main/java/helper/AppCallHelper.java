package helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import connect.app.videocallandchat.activity.M_CallActivity;
import connect.app.videocallandchat.model.Fake;

/**
 * Rings the call screen after the caller's delay. One call is pending at a time.
 */
public class AppCallHelper {
    public static final AppCallHelper instance = new AppCallHelper();

    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable pendingCall;

    /**
     * Opens M_CallActivity with the caller under "Fake" and the video flag under "isVideo" after
     * fake.getTime() seconds. A call placed while another is pending replaces it.
     */
    public void placeCall(Activity activity, final boolean isVideo, final Fake fake) {
        final Context context = activity.getApplicationContext();
        onCallScreenOpened();
        pendingCall = new Runnable() {
            @Override
            public void run() {
                pendingCall = null;
                Intent intent = new Intent(context, M_CallActivity.class);
                intent.putExtra("Fake", fake);
                intent.putExtra("isVideo", isVideo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        };
        handler.postDelayed(pendingCall, fake.getTime() * 1000L);
    }

    /**
     * Drops a call that has not rung yet.
     */
    public void onCallScreenOpened() {
        if (pendingCall != null) {
            handler.removeCallbacks(pendingCall);
            pendingCall = null;
        }
    }
}
