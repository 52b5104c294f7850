/*
 * Covers the caller list and the details screen under Robolectric. Stored callers appear newest
 * first, a tap opens their details, and the list is read again on resume. The details screen keeps
 * exactly one style button checked, matching the stored call type, and asks for each denied
 * permission again one at a time. Background loaders are awaited with TestHost.waitFor, and
 * delayed main-thread work is run with idle.
 */
package connect.app.videocallandchat.activity;

import static connect.app.videocallandchat.TestHost.details;
import static connect.app.videocallandchat.TestHost.fake;
import static connect.app.videocallandchat.TestHost.idle;
import static connect.app.videocallandchat.TestHost.next;
import static connect.app.videocallandchat.TestHost.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orm.SugarContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import connect.app.videocallandchat.R;
import connect.app.videocallandchat.model.Fake;

@RunWith(RobolectricTestRunner.class)
public class CallersTest {

    /**
     * Reads the name in the row bound at a position; the row must already be laid out, or
     * findViewHolderForAdapterPosition returns null.
     */
    static String row(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.name)).getText().toString();
    }

    @Test
    public void listShowsTheStoredCallersNewestFirstAndATapOpensTheirDetails() throws Exception {
        // Sugar ORM is initialised before save() writes the rows that the main screen later reads.
        SugarContext.init(RuntimeEnvironment.getApplication());
        new Fake("Jisoo BlackPink", null, null, 0, 2, "1", null).save();
        // Lisa is saved after Jisoo, so newest first puts her at row 0.
        new Fake("Lisa BlackPink", null, null, 2, 4, "2", null).save();
        ActivityController<M_MainActivity> controller = Robolectric.buildActivity(M_MainActivity.class).setup();
        M_MainActivity main = controller.get();
        // Advancing the clock a second lets delayed main-looper work run; waitFor then spins until
        // the background read has set the adapter.
        idle(1000);
        waitFor(() -> main.recyclerView.getAdapter() != null);
        // A short idle after the adapter appears lets the RecyclerView lay out its rows before
        // row() looks them up.
        idle(100);
        assertEquals(View.GONE, main.progressBar.getVisibility());
        assertEquals(2, main.recyclerView.getAdapter().getItemCount());
        assertEquals("Lisa BlackPink", row(main.recyclerView, 0));
        assertEquals("Jisoo BlackPink", row(main.recyclerView, 1));
        // The ad's error has closed the wait dialog.
        assertSame(main.progressDialog, ShadowDialog.getLatestDialog());
        assertFalse(main.progressDialog.isShowing());

        // Tapping row 1, Jisoo, must start M_DetailsActivity with that Fake under the "Fake"
        // extra.
        main.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = next();
        assertEquals(M_DetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Jisoo BlackPink", ((Fake) open.getSerializableExtra("Fake")).getName());

        // Back from adding a caller: the list is read again.
        controller.pause();
        // Saved while the screen is paused, so only the resume can bring Rose into the list, and
        // as the newest she lands at row 0.
        new Fake("Rose BlackPink", null, null, 3, 1, "3", null).save();
        controller.resume();
        idle(1000);
        waitFor(() -> main.recyclerView.getAdapter().getItemCount() == 3);
        idle(100);
        assertEquals("Rose BlackPink", row(main.recyclerView, 0));
    }

    @Test
    public void detailsShowsTheCallerAndTheStyleButtonsKeepOneChoice() throws Exception {
        // A caller stored with the Messenger style opens on the checked Android one.
        M_DetailsActivity details = details(fake(1));
        assertEquals(M_DetailsActivity.DEFAULT_CALL_TYPE, details.callConfig.getCallType());
        // Each word of the name is on its own line, with a newline after the last one too.
        assertEquals("Jisoo\nBlackPink\n", details.nameText.getText().toString());
        // The delay field shows the Fake's delay, which is 0 from TestHost.fake.
        assertEquals("0", details.delayTimeInput.getText().toString());
        // Opening the screen asks for the camera and storage together in one request.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(details).getLastRequestedPermission().requestedPermissions);

        RadioButton[] styles = {details.radioAndroid, details.radioMessenger, details.radioLine, details.radioWechat, details.radioWhatsApp};
        // Every switch from one style to another once.
        for (char c : "10203041213142324340".toCharArray()) {
            // Turns the digit character into an index, e.g. '3' - '0' = 3.
            int chosen = c - '0';
            styles[chosen].performClick();
            for (int i = 0; i < styles.length; i++) {
                assertEquals(i == chosen, styles[i].isChecked());
            }
            // The button's index equals the call type stored in callConfig, so the button order
            // follows the call-type numbers.
            assertEquals(chosen, details.callConfig.getCallType());
        }
    }

    /** Answers the screen's open permission request as Android does; returns what it asks for next. */
    static String[] answer(M_DetailsActivity details, int... results) {
        // Robolectric records a permission request as an activity started for a result, carrying
        // the names asked for; replying with those names and the given results (-1 denied, 0
        // granted) delivers the screen's permission callback.
        Intent request = shadowOf(details).getNextStartedActivityForResult().intent;
        shadowOf(details).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES))
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        // Peeks instead of removing, so the next answer call can still take this follow-up
        // request.
        return shadowOf(details).peekNextStartedActivityForResult().intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
    }

    @Test
    public void detailsAsksForOneDeniedPermissionAtATime() throws Exception {
        M_DetailsActivity details = Robolectric.buildActivity(M_DetailsActivity.class,
                new Intent().putExtra("Fake", fake(0))).setup().get();
        // Waits until the first request exists, because answer needs one pending.
        waitFor(() -> shadowOf(details).getLastRequestedPermission() != null);
        // Both denied: only the camera is asked for again.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, answer(details, -1, -1));
        // The camera allowed: storage is asked for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The camera is granted at the application level before answering, and the single result 0
        // grants the pending camera request, leaving only storage to ask for.
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, answer(details, 0));
    }
}
