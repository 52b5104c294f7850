/*
 * Robolectric tests of the splash-to-exit chain. The launcher splash counts down before enabling
 * start, the second and third splashes show their buttons after a short delay and route onward,
 * and the exit and thank-you screens handle the rating prompt. The rating answer is the
 * Rate_Dialog flag in the preferences named after the app, which rated() reads.
 * NetworkUtils.appList is static and is cleared after each test so a promoted app added in one
 * test cannot appear in another.
 */
package connect.app.videocallandchat.splashexit.activity;

import static connect.app.videocallandchat.TestHost.idle;
import static connect.app.videocallandchat.TestHost.next;
import static connect.app.videocallandchat.TestHost.nextClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.splash.InterstitialAdRunnable;
import app.splash.RateToggleClickListener;
import connect.app.videocallandchat.R;
import connect.app.videocallandchat.activity.M_StartActivity;
import items.AdApp;
import util.NetworkUtils;

@RunWith(RobolectricTestRunner.class)
public class SplashExitTest {

    static boolean rated() {
        // Mode 0 is MODE_PRIVATE, and a missing flag reads as false.
        return RuntimeEnvironment.getApplication().getSharedPreferences("Video Call And Chat", 0).getBoolean("Rate_Dialog", false);
    }

    @After
    public void forgetPromotedApps() {
        NetworkUtils.appList = null;
    }

    @Test
    public void launcherCountsDownFromFiveThenEnablesStart() {
        // Querying the package manager with a MAIN/LAUNCHER intent confirms the first splash is
        // the launcher entry.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("connect.app.videocallandchat");
        assertEquals(M_FirstSplashActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name);
        M_FirstSplashActivity splash = Robolectric.buildActivity(M_FirstSplashActivity.class, launch).setup().get();
        // The text is checked before each 1000 ms step, six readings from 05 down to 00, and start
        // is disabled at each one. Only after the sixth second is it enabled, the timer hidden and
        // the label shown.
        for (String shown : new String[]{"05", "04", "03", "02", "01", "00"}) {
            assertEquals(shown, splash.timerText.getText().toString());
            assertFalse(splash.startButton.isEnabled());
            idle(1000);
        }
        assertTrue(splash.startButton.isEnabled());
        assertEquals(View.VISIBLE, splash.startLabel.getVisibility());
        assertEquals(View.GONE, splash.timerText.getVisibility());
    }

    @Test
    public void startOpensSecondSplashAfterTheInterstitialOnlyWhenLoaded() {
        M_FirstSplashActivity splash = Robolectric.buildActivity(M_FirstSplashActivity.class).setup().get();
        splash.startButton.performClick();
        // With no loaded interstitial, start goes straight to the second splash and finishes the
        // first.
        assertEquals(M_SecondSplashActivity.class.getName(), nextClass());
        assertNull(splash.interstitialAd);
        assertTrue(splash.isFinishing());

        final boolean[] shown = new boolean[1];
        M_FirstSplashActivity other = Robolectric.buildActivity(M_FirstSplashActivity.class).setup().get();
        // The replacement ad always reports loaded and records show() instead of displaying
        // anything, so the loaded branch can be observed.
        other.interstitialAd = new InterstitialAd(other) {
            @Override
            public boolean isLoaded() {
                return true;
            }

            @Override
            public void show() {
                shown[0] = true;
            }
        };
        other.startButton.performClick();
        assertTrue(shown[0]);
        // The ad is shown, and the second splash still opens right away.
        assertEquals(M_SecondSplashActivity.class.getName(), nextClass());
        assertTrue(other.isFinishing());
    }

    @Test
    public void secondSplashShowsTheAppButtonsAndRoutes() {
        M_SecondSplashActivity splash = Robolectric.buildActivity(M_SecondSplashActivity.class).setup().get();
        // The app buttons start invisible and appear after 500 ms.
        assertEquals(View.INVISIBLE, splash.appContainer.getVisibility());
        // The stand-in banner answers with an error: the card hides.
        assertEquals(View.GONE, splash.findViewById(R.id.cv_native_banner).getVisibility());
        idle(500);
        assertEquals(View.VISIBLE, splash.appContainer.getVisibility());

        splash.findViewById(R.id.fl_app).performClick();
        assertEquals(M_ThirdSplashActivity.class.getName(), nextClass());
        splash.findViewById(R.id.fl_more).performClick();
        assertEquals(M_HotAppsActivityExit.class.getName(), nextClass());
        splash.onBackPressed();
        // The app button leads to the third splash, more leads to hot apps, and back leads to the
        // exit screen.
        assertEquals(M_ExitActivity.class.getName(), nextClass());
    }

    @Test
    public void thirdSplashWaitsForTheAdThenOpensTheStartScreen() {
        M_ThirdSplashActivity splash = Robolectric.buildActivity(M_ThirdSplashActivity.class).setup().get();
        // The stand-in's error has closed the wait dialog.
        assertTrue(ShadowDialog.getLatestDialog() == splash.progressDialog);
        assertFalse(splash.progressDialog.isShowing());
        // The failed load also leaves interstitialAd null.
        assertNull(splash.interstitialAd);
        idle(500);
        // As on the second splash, the buttons appear after 500 ms, and the app button opens the
        // start screen.
        assertEquals(View.VISIBLE, splash.appContainer.getVisibility());
        splash.findViewById(R.id.fl_app).performClick();
        assertEquals(M_StartActivity.class.getName(), nextClass());

        // With no answer at all, the wait ends after 5 s.
        idle(5000);
        new InterstitialAdRunnable(splash, splash).run();
        // Running the runnable by hand starts a fresh load. Removing the listener leaves only the
        // timeout to close the dialog: it is still showing at 4999 ms and closed at 5000 ms.
        splash.interstitialAd.setAdListener(null);
        idle(4999);
        assertTrue(splash.progressDialog.isShowing());
        idle(1);
        assertFalse(splash.progressDialog.isShowing());
        assertNull(splash.interstitialAd);
    }

    @Test
    public void exitAsksForARatingUntilAnsweredThenThanks() {
        // One promoted app makes the exit dialog fill its open-app row.
        NetworkUtils.appList = new ArrayList<>();
        NetworkUtils.appList.add(new AdApp("Notes", "Keeps notes", "file:///android_asset/image/Jisoo.png", "https://example.com/notes"));
        M_ExitActivity exit = Robolectric.buildActivity(M_ExitActivity.class).setup().get();
        exit.findViewById(R.id.btn_exit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Notes", ((TextView) dialog.findViewById(R.id.tv_app_name)).getText().toString());
        dialog.findViewById(R.id.ll_open_app).performClick();
        // The open-app row opens the app's link and dismisses the dialog.
        assertEquals("https://example.com/notes", next().getDataString());
        assertFalse(dialog.isShowing());

        exit.onBackPressed();
        // Back then goes to the thank-you screen and finishes the exit screen.
        assertEquals(M_ThankYouActivity.class.getName(), nextClass());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void rateNowStoresTheFlagSoTheDialogIsNotShownAgain() {
        M_ExitActivity exit = Robolectric.buildActivity(M_ExitActivity.class).setup().get();
        exit.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With no promoted apps, the open-app row is gone.
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_open_app).getVisibility());
        dialog.findViewById(R.id.tv_rate_now).performClick();
        assertTrue(rated());
        assertEquals("market://details?id=connect.app.videocallandchat", next().getDataString());

        M_ExitActivity again = Robolectric.buildActivity(M_ExitActivity.class).setup().get();
        again.onBackPressed();
        // Once rated, a new exit screen shows no dialog: the latest dialog is still the old one,
        // and back goes straight to thank-you.
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
        assertEquals(M_ThankYouActivity.class.getName(), nextClass());
    }

    @Test
    public void rateToggleFlipsTheStoredFlag() {
        M_ExitActivity exit = Robolectric.buildActivity(M_ExitActivity.class).setup().get();
        exit.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_rate_toggle).performClick();
        assertTrue(rated());
        assertFalse(dialog.isShowing());
        // Calling the listener again with a null view sets the flag back to false, so it flips the
        // flag rather than setting it.
        new RateToggleClickListener(exit, dialog).onClick(null);
        assertFalse(rated());
    }

    @Test
    public void thankYouHidesTheFailedNativeAdAndBackClosesTheApp() {
        M_ThankYouActivity thanks = Robolectric.buildActivity(M_ThankYouActivity.class).setup().get();
        // The native ad fails to load, so its container is gone.
        assertEquals(View.GONE, thanks.findViewById(R.id.native_ad_container).getVisibility());
        thanks.onBackPressed();
        assertTrue(thanks.isFinishing());
    }
}
