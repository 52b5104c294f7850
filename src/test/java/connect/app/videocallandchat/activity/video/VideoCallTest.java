/*
 * Robolectric tests of the video-call screen in the first style, opened directly with the first
 * fake caller. They check that it embeds a camera preview, starts the call timer and loops the
 * caller's video. They also check that opening it drops a ring still scheduled by the details
 * screen.
 */
package connect.app.videocallandchat.activity.video;

import static connect.app.videocallandchat.TestHost.details;
import static connect.app.videocallandchat.TestHost.fake;
import static connect.app.videocallandchat.TestHost.idle;
import static connect.app.videocallandchat.TestHost.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import connect.app.videocallandchat.R;
import connect.app.videocallandchat.activity.M_DetailsActivity;

@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {

    static M_AndroidVideoCallActivity open() {
        return Robolectric.buildActivity(M_AndroidVideoCallActivity.class, new Intent().putExtra("Fake", fake(0))).setup().get();
    }

    @Test
    public void videoCallShowsTheCameraAndPlaysTheCallersVideoOnRepeat() {
        M_AndroidVideoCallActivity screen = open();
        assertEquals("Jisoo BlackPink", screen.nameText.getText().toString());
        // The preview is the first child of the camera_preview frame and holds the same camera
        // object as the activity.
        assertSame(screen.cameraPreview, ((FrameLayout) screen.findViewById(R.id.camera_preview)).getChildAt(0));
        assertSame(screen.camera, screen.cameraPreview.camera);
        // Chronometer has no accessor for whether start() was called, hence the reflective read.
        assertTrue(ReflectionHelpers.<Boolean>getField(screen.callTimer, "mStarted"));

        ShadowVideoView video = shadowOf(screen.videoView.videoView);
        assertEquals("file:///sdcard/jisoo.mp4", video.getVideoPath());
        MediaPlayer player = new MediaPlayer();
        // The shadow video view never prepares on its own, so the prepared callback is fired by
        // hand with a fresh player. The screen then sets that player to loop and starts playback.
        video.getOnPreparedListener().onPrepared(player);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertTrue(player.isLooping());

        screen.cancelButton.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void openingACallScreenDropsTheCallStillPending() throws Exception {
        M_DetailsActivity details = details(fake(0));
        details.delayTimeInput.setText("3");
        details.phoneButton.performClick();
        open();
        // The ring was due at 3000 ms. At 4000 ms, past the delay, no activity has been started.
        idle(4000);
        assertNull(next());
    }
}
