package connect.app.videocallandchat;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.Robolectric;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import connect.app.videocallandchat.activity.M_DetailsActivity;
import connect.app.videocallandchat.model.Fake;

/**
 * The host's clock and the work that goes on around the app in the tests.
 */
public class TestHost {

    public static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Lets background threads run while the main looper idles, until the condition holds (at most
     * 10 s).
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static String nextClass() {
        return next().getComponent().getClassName();
    }

    /** A caller of the given call style with no delay. */
    public static Fake fake(int callType) {
        return new Fake("Jisoo BlackPink", "file:///android_asset/image/Jisoo.png", "file:///sdcard/jisoo.mp4", callType, 0, "555012345", null);
    }

    /** The details screen opened on the caller, once its DetailsLoader has filled it. */
    public static M_DetailsActivity details(Fake fake) throws InterruptedException {
        M_DetailsActivity details = Robolectric.buildActivity(M_DetailsActivity.class,
                new Intent().putExtra("Fake", fake)).setup().get();
        waitFor(() -> details.callConfig != null && details.nameText.length() > 0);
        // Drops the permission request the screen makes, so next() sees what the test does.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return details;
    }
}
