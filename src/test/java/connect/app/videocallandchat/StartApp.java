/*
 * Finds the only launcher activity through the package manager and runs it through setup's create,
 * start and resume. It then advances the main looper's clock in one-second steps so that delayed
 * work fires, capturing seven text snapshots; after seven seconds in all, the start button must be
 * enabled.
 */
package connect.app.videocallandchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/**
 * The start example: does the host's part only. It resolves the manifest's launcher activity,
 * starts it, and prints the texts the screen shows.
 * Run alone: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void startsTheLauncherActivity() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // Exactly one launcher entry is expected; with none or several, the activity to start
        // would be ambiguous.
        assertEquals(1, found.size());
        String name = found.get(0).activityInfo.name;
        // The class is loaded by the resolved name and given the launch intent, so the activity
        // sees the intent the system would deliver.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Started " + name);
        // The host's clock: one second at a time, printing what the screen shows.
        for (int second = 0; second <= 6; second++) {
            System.out.println(second + " s: " + texts(activity.getWindow().getDecorView()));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // Checked after seven one-second steps, so whatever enables the button must happen within
        // that time.
        assertTrue(activity.findViewById(R.id.iv_start).isEnabled());
    }

    static String texts(View view) {
        // Invisible and gone views contribute nothing, and neither do their children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // A TextView, which includes buttons, yields its text in brackets and is not searched
        // further.
        if (view instanceof TextView) {
            return "[" + ((TextView) view).getText() + "]";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
