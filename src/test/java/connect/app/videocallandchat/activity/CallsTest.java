/*
 * Robolectric tests of the incoming-call flow. A details screen schedules a ring after a typed
 * delay. M_CallActivity then shows a ringing fragment chosen by the caller's style and the isVideo
 * extra. Accepting a voice call swaps in an in-call fragment inside the same activity, while
 * accepting a video call starts a separate video-call activity. The @Before hook prepares
 * ShadowMediaPlayer for every test, because the ringing and in-call screens create players. The
 * call and shown helpers build a call activity and read whatever fragment fills R.id.container.
 */
package connect.app.videocallandchat.activity;

import static connect.app.videocallandchat.TestHost.details;
import static connect.app.videocallandchat.TestHost.fake;
import static connect.app.videocallandchat.TestHost.idle;
import static connect.app.videocallandchat.TestHost.next;
import static connect.app.videocallandchat.TestHost.nextClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import app.callfragment.VideoCallAndroidFragment;
import app.callfragment.VideoCallLineFragment;
import app.callfragment.VideoCallMessengerFragment;
import app.callfragment.VideoCallWechatFragment;
import app.callfragment.VideoCallWhatsAppFragment;
import callscreen.CallAndroidFragment;
import callscreen.CallLineFragment;
import callscreen.CallMessengerFragment;
import callscreen.CallWeChatFragment;
import callscreen.CallWhatsAppFragment;
import callui.AndroidCallFragment;
import callui.LineCallFragment;
import callui.MessengerCallFragment;
import callui.WeChatCallFragment;
import callui.WhatsAppCallFragment;
import connect.app.videocallandchat.R;
import connect.app.videocallandchat.activity.video.M_AndroidVideoCallActivity;
import connect.app.videocallandchat.activity.video.M_LineVideoCallActivity;
import connect.app.videocallandchat.activity.video.M_MessengerVideoCallActivity;
import connect.app.videocallandchat.activity.video.M_WechatVideoCallActivity;
import connect.app.videocallandchat.activity.video.M_WhatsAppVideoCallActivity;
import connect.app.videocallandchat.model.Fake;

@RunWith(RobolectricTestRunner.class)
public class CallsTest {

    @Before
    public void ringtonesHaveMediaInfo() {
        // Every data source reports a 1000 ms duration with no preparation delay, so players
        // created in a test can be prepared, queried and started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The in-call screens start an empty player: a device ignores it, the shadow needs a source.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.doSetDataSource(DataSource.toDataSource("none")));
    }

    /**
     * setup() runs the activity through create, start, resume and visible, so its fragments are
     * attached before the test inspects them.
     */
    static M_CallActivity call(Intent intent) {
        return Robolectric.buildActivity(M_CallActivity.class, intent).setup().get();
    }

    /**
     * idle(0) comes first so that fragment changes committed by the preceding click or recreate
     * are in place before the container is read. The result is null if nothing fills the
     * container.
     */
    static Fragment shown(M_CallActivity call) {
        idle(0);
        return call.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void voiceCallRingsAfterTheDelayAndAcceptStartsTheCall() throws Exception {
        M_DetailsActivity details = details(fake(0));
        details.delayTimeInput.setText("3");
        details.phoneButton.performClick();
        assertEquals("You will receive a call within 3 sec.", ShadowToast.getTextOfLatestToast());
        // With a typed delay of "3", the ring lands at exactly 3000 ms. After 2999 ms next() is
        // still null, and one more millisecond delivers the intent.
        idle(2999);
        assertNull(next());
        idle(1);
        Intent ring = next();
        // The ring targets M_CallActivity as a voice call. It carries the first fake caller as a
        // serializable "Fake" extra.
        assertEquals(M_CallActivity.class.getName(), ring.getComponent().getClassName());
        assertFalse(ring.getBooleanExtra("isVideo", true));
        assertEquals("Jisoo BlackPink", ((Fake) ring.getSerializableExtra("Fake")).getName());

        // The controller is kept, not just the activity, so the test can recreate the activity
        // below the way a configuration change would.
        ActivityController<M_CallActivity> controller = Robolectric.buildActivity(M_CallActivity.class, ring).setup();
        CallAndroidFragment first = (CallAndroidFragment) shown(controller.get());
        // The ringtone loops until the call is answered or rejected.
        assertTrue(first.player.isLooping());
        // The ad's error closes the wait dialog; the phone keeps ringing.
        idle(1000);
        assertSame(controller.get().progressDialog, ShadowDialog.getLatestDialog());
        assertFalse(controller.get().progressDialog.isShowing());
        assertTrue(first.player.isPlaying());

        // Turned: the new screen rings for the same caller, the old ringtone is let go.
        controller.recreate();
        M_CallActivity call = controller.get();
        CallAndroidFragment ringing = (CallAndroidFragment) shown(call);
        // END is the state a MediaPlayer reaches after release(), so the old screen's player was
        // freed, not merely stopped.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first.player).getState());
        assertEquals("Jisoo BlackPink", ringing.nameView.getText().toString());
        assertTrue(ringing.player.isPlaying());

        ringing.acceptButton.performClick();
        AndroidCallFragment inCall = (AndroidCallFragment) shown(call);
        // Accepting releases the ringing player as well, and replaces the ringing fragment with
        // the in-call fragment in the same activity.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ringing.player).getState());
        // The window never turns visible here, so the timer does not tick: it is shown and started.
        assertTrue(inCall.timer.isShown());
        // Chronometer exposes no getter for whether start() was called, hence the reflective read
        // of mStarted.
        assertTrue(ReflectionHelpers.<Boolean>getField(inCall.timer, "mStarted"));
        inCall.cancelButton.performClick();
        // Ending the call from the in-call screen finishes the whole activity.
        assertTrue(call.isFinishing());
    }

    /**
     * A 3 s ring is scheduled first, then a blank delay is submitted. The call screen must start
     * at once, callConfig's time must be 0, and nothing may arrive 3000 ms later, so the first
     * pending ring is dropped rather than kept.
     */
    @Test
    public void aDelayThatIsNoNumberRingsAtOnceInsteadOfThePendingCall() throws Exception {
        M_DetailsActivity details = details(fake(0));
        details.delayTimeInput.setText("3");
        details.phoneButton.performClick();
        details.delayTimeInput.setText("");
        details.phoneButton.performClick();
        idle(0);
        assertEquals(M_CallActivity.class.getName(), nextClass());
        // callConfig holds the parsed delay. Blank text yields 0.
        assertEquals(0, details.callConfig.getTime());
        idle(3000);
        assertNull(next());
    }

    @Test
    public void videoCallNeedsANetworkThenAcceptOpensTheVideoScreen() throws Exception {
        M_DetailsActivity details = details(fake(0));
        ConnectivityManager network = (ConnectivityManager) details.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = network.getActiveNetworkInfo();
        // The connected info is saved first so the network can be restored after going offline by
        // clearing the active network.
        shadowOf(network).setActiveNetworkInfo(null);
        details.delayTimeInput.setText("2");
        details.videoCallButton.performClick();
        assertEquals("Please check internet connection!", ShadowToast.getTextOfLatestToast());
        // Offline, the click only shows a toast. Even 3000 ms later, past the 2 s delay, no ring
        // has been sent.
        idle(3000);
        assertNull(next());

        shadowOf(network).setActiveNetworkInfo(connected);
        details.videoCallButton.performClick();
        assertEquals("You will receive a call within 2 sec.", ShadowToast.getTextOfLatestToast());
        idle(2000);
        Intent ring = next();
        // The default passed here is false, so true proves the extra was actually set.
        assertTrue(ring.getBooleanExtra("isVideo", false));
        M_CallActivity call = call(ring);
        VideoCallAndroidFragment ringing = (VideoCallAndroidFragment) shown(call);
        assertTrue(ringing.ringtonePlayer.isLooping());
        ringing.acceptButton.performClick();
        // A video accept finishes the call activity and hands the same caller to the video-call
        // activity.
        assertTrue(call.isFinishing());
        Intent video = next();
        assertEquals(M_AndroidVideoCallActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("Jisoo BlackPink", ((Fake) video.getSerializableExtra("Fake")).getName());
    }

    @Test
    public void eachStyleRingsWithItsOwnScreensAndRejectEndsTheCall() {
        // Each row belongs to the style picked by fake(type) and lists the ringing voice fragment,
        // the in-call voice fragment, the ringing video fragment and the video-call activity.
        // Index 2 * video selects the ringing fragment: 0 for voice, 2 for video.
        Class<?>[][] styles = {
                {CallAndroidFragment.class, AndroidCallFragment.class, VideoCallAndroidFragment.class, M_AndroidVideoCallActivity.class},
                {CallMessengerFragment.class, MessengerCallFragment.class, VideoCallMessengerFragment.class, M_MessengerVideoCallActivity.class},
                {CallLineFragment.class, LineCallFragment.class, VideoCallLineFragment.class, M_LineVideoCallActivity.class},
                {CallWeChatFragment.class, WeChatCallFragment.class, VideoCallWechatFragment.class, M_WechatVideoCallActivity.class},
                {CallWhatsAppFragment.class, WhatsAppCallFragment.class, VideoCallWhatsAppFragment.class, M_WhatsAppVideoCallActivity.class}};
        for (int type = 0; type < styles.length; type++) {
            for (int video = 0; video < 2; video++) {
                // Each pass builds a call activity straight from an intent, with no details screen
                // and no delay.
                M_CallActivity call = call(new Intent().putExtra("Fake", fake(type)).putExtra("isVideo", video == 1));
                Fragment ringing = shown(call);
                assertEquals(styles[type][2 * video], ringing.getClass());
                ringing.getView().findViewById(R.id.imgReject).performClick();
                assertTrue(call.isFinishing());
                // Accept is still clicked on the same fragment after reject has finished the
                // activity, and the screen must still switch. For example, type 2 with video 0
                // expects column 1, that style's in-call fragment.
                ringing.getView().findViewById(R.id.imgAccept).performClick();
                if (video == 0) {
                    assertEquals(styles[type][1], shown(call).getClass());
                } else {
                    Intent screen = next();
                    assertEquals(styles[type][3].getName(), screen.getComponent().getClassName());
                    // Building the video activity from the captured intent checks that it starts
                    // with the extras the ringing screen passed on.
                    Robolectric.buildActivity(styles[type][3].asSubclass(Activity.class), screen).setup();
                }
            }
        }
    }
}
