package connect.app.videocallandchat.activity;

import static connect.app.videocallandchat.TestHost.idle;
import static connect.app.videocallandchat.TestHost.next;
import static connect.app.videocallandchat.TestHost.nextClass;
import static connect.app.videocallandchat.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import connect.app.videocallandchat.R;
import connect.app.videocallandchat.model.Fake;
import connect.app.videocallandchat.splashexit.activity.M_HotAppsActivityExit;
import connect.app.videocallandchat.splashexit.activity.M_WebActivity;
import items.AdApp;
import loader.SliderAppLoader;
import util.NetworkUtils;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    HttpServer server;

    /**
     * Serves the promotion server's stand-in, stubs/promo, where the promo_server_url setting
     * points.
     */
    void startPromotionServer() throws Exception {
        // The port is fixed and the backlog is 0, so only one server can be bound at a time, and
        // the @After hook must stop it before the next test binds again.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
        server.createContext("/", exchange -> {
            // The request path is resolved under stubs/promo, so GET /policy.html reads
            // stubs/promo/policy.html. A missing file throws before any 200 header is sent.
            byte[] body = Files.readAllBytes(new File("stubs/promo", exchange.getRequestURI().getPath()).toPath());
            // The exact body length is declared, so the client reads a fixed-length body, and
            // close() ends the exchange.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopPromotionServer() {
        if (server != null) {
            server.stop(0);
        }
        // The app code under test fills these statics, and some tests set them directly, so they
        // are cleared after every test.
        NetworkUtils.appList = null;
        NetworkUtils.policyUrl = null;
        SliderAppLoader.appCount = 0;
    }

    /**
     * The start screen, once its first-launch seeding has finished.
     */
    static M_StartActivity startScreen() throws Exception {
        M_StartActivity start = Robolectric.buildActivity(M_StartActivity.class).setup().get();
        // setup() alone is not enough because seeding finishes asynchronously. It marks itself
        // done with the "data" default preference, so the helper polls that flag.
        waitFor(() -> PreferenceManager.getDefaultSharedPreferences(start).getBoolean("data", false));
        return start;
    }

    static ArrayList<AdApp> apps(String... names) {
        ArrayList<AdApp> apps = new ArrayList<>();
        for (String name : names) {
            apps.add(new AdApp(name, name + " does things", "file:///android_asset/image/Jisoo.png", "https://example.com/" + name));
        }
        return apps;
    }

    static void networkChanges() {
        // Sends the connectivity broadcast that makes the start screen fetch promoted apps, then
        // runs the main-thread work it queued.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(0);
    }

    static void offline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info is how these tests go offline.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    @Test
    public void firstLaunchSeedsTheFourDefaultCallersOnce() throws Exception {
        startScreen();
        startScreen();
        // Launching twice still yields exactly the four default callers in order, so seeding does
        // not repeat once its flag is stored.
        assertEquals(Arrays.asList("Jisoo BlackPink", "Jennie BlackPink", "Lisa BlackPink", "ROSE BlackPink"),
                Arrays.asList(Fake.getAll().stream().map(Fake::getName).toArray()));
    }

    @Test
    public void networkChangeLoadsThePromotedAppsAndShowsThePromoDialogOnce() throws Exception {
        startPromotionServer();
        M_StartActivity start = startScreen();
        // The stand-in native ad fails: its container hides.
        assertEquals(View.GONE, start.findViewById(R.id.cv_native_ad).getVisibility());
        networkChanges();
        // The test polls until the fetched list is stored and the slider counter reads 3, the
        // number of apps the served file lists.
        waitFor(() -> NetworkUtils.appList != null && "3".equals(start.sliderCountText.getText().toString()));
        assertEquals(3, start.adApps.size());
        // The policy URL also comes from the fetched data and points back at the local server.
        assertEquals("http://127.0.0.1:8765/policy.html", NetworkUtils.policyUrl);
        assertNull(ShadowDialog.getLatestDialog());
        // No dialog appears right away. After 1500 ms the promo dialog shows, titled with the
        // first promoted app.
        idle(1500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(start.adApps.get(0).name, ((TextView) dialog.findViewById(R.id.dialog_ad_title)).getText().toString());
        dialog.findViewById(R.id.dialog_download).performClick();
        // Download opens the first app's link and dismisses the dialog.
        assertEquals(start.adApps.get(0).link, next().getDataString());
        assertFalse(dialog.isShowing());

        networkChanges();
        waitFor(() -> start.adApps != NetworkUtils.appList || start.adApps.size() == 3);
        idle(1500);
        // A second network change brings no second dialog: after the same 1500 ms the latest
        // dialog is still the first one.
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
    }

    @Test
    public void promoDialogClosesEitherWayAndNeedsANetworkAndApps() throws Exception {
        M_StartActivity start = startScreen();
        start.adApps = apps("Notes");
        // Both the no-thanks control and the dismiss control close the dialog.
        for (int id : new int[]{R.id.tv_nothanks, R.id.dialog_dismiss}) {
            // showAdDialog is static and takes the activity, so it can be called directly without
            // waiting for the timed display.
            M_StartActivity.showAdDialog(start);
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(id).performClick();
            assertFalse(dialog.isShowing());
        }
        start.adApps = new ArrayList<>();
        M_StartActivity.showAdDialog(start);
        // With an empty list only a toast appears. Offline, a different toast appears, so the
        // network check has its own message.
        assertEquals("No Data Found!!", ShadowToast.getTextOfLatestToast());
        offline();
        M_StartActivity.showAdDialog(start);
        assertEquals("Check Your Internet Conncetion!!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedFetchLeavesTheDrawerOnTheAppsOwnNameAndStorePage() throws Exception {
        M_StartActivity start = startScreen();
        networkChanges();
        // With no server running the fetch fails, so adApps stays null and the counter reads 0.
        waitFor(() -> start.adApps == null && "0".equals(start.sliderCountText.getText().toString()));
        // Opening without animation lets the header update without running animation frames first.
        start.drawerLayout.openDrawer(Gravity.START, false);
        idle(0);
        assertEquals("Video Call And Chat", ((TextView) start.findViewById(R.id.tv_appname)).getText().toString());
        ImageView icon = start.findViewById(R.id.iv_appicon);
        waitFor(() -> icon.getDrawable() != null);
        start.findViewById(R.id.ll_applayout).performClick();
        // With no promoted apps, the header falls back to the app's own name, icon and store page.
        assertEquals("https://play.google.com/store/apps/details?id=connect.app.videocallandchat", next().getDataString());
    }

    @Test
    public void drawerHeaderShowsTheCurrentAppAndMovesOnWrapping() throws Exception {
        M_StartActivity start = startScreen();
        start.adApps = apps("A", "B", "C");
        TextView name = start.findViewById(R.id.tv_appname);
        start.drawerLayout.openDrawer(Gravity.START, false);
        // Each opening of the drawer shows the next promoted app: A, then B.
        assertEquals("A", name.getText().toString());
        start.drawerLayout.closeDrawer(Gravity.START, false);
        start.drawerLayout.openDrawer(Gravity.START, false);
        assertEquals("B", name.getText().toString());
        start.findViewById(R.id.ll_applayout).performClick();
        // Clicking the header opens B's link and moves the header on to C.
        assertEquals("https://example.com/B", next().getDataString());
        assertEquals("C", name.getText().toString());
        start.drawerLayout.closeDrawer(Gravity.START, false);
        // With three apps, closing after C has been shown leaves appIndex at 0.
        assertEquals(0, start.appIndex);
        // Back with the drawer open only closes it.
        start.drawerLayout.openDrawer(Gravity.START, false);
        start.onBackPressed();
        assertFalse(start.isFinishing());
        start.drawerLayout.closeDrawer(Gravity.START, false);
        start.onBackPressed();
        // With the drawer closed, back finishes the activity.
        assertTrue(start.isFinishing());
    }

    @Test
    public void drawerEntriesRateShareAndPolicy() throws Exception {
        M_StartActivity start = startScreen();
        ListView entries = start.drawerList;
        entries.performItemClick(null, 0, 0);
        // Entry 0 stores Rate_Dialog in the preferences named after the app, the same flag the
        // exit tests read, and opens the market link.
        assertTrue(start.getSharedPreferences("Video Call And Chat", 0).getBoolean("Rate_Dialog", false));
        assertEquals("market://details?id=connect.app.videocallandchat", next().getDataString());

        entries.performItemClick(null, 1, 1);
        // The send intent is wrapped in a chooser and sits in its EXTRA_INTENT. The image is first
        // written to the external cache as image.png and shared through the app's provider URI.
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.parse("content://connect.app.videocallandchat.provider/external_cache/image.png"), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(new File(start.getExternalCacheDir(), "image.png").length() > 0);

        entries.performItemClick(null, 2, 2);
        // Entry 2 needs a policy URL. With none fetched it only shows a toast, once a URL is set
        // the web screen opens, and offline nothing starts.
        assertEquals("Please Check Internet Connection", ShadowToast.getTextOfLatestToast());
        NetworkUtils.policyUrl = "http://127.0.0.1:8765/policy.html";
        entries.performItemClick(null, 2, 2);
        assertEquals(M_WebActivity.class.getName(), nextClass());
        offline();
        entries.performItemClick(null, 2, 2);
        assertNull(next());

        start.sliderAdLayout.performClick();
        // The slider area opens the hot-apps list.
        assertEquals(M_HotAppsActivityExit.class.getName(), nextClass());
    }

    @Test
    public void hotAppsListsThePromotedAppsAndOpensOne() {
        // The hot-apps screen reads the static list, so setting it before building the activity is
        // enough.
        NetworkUtils.appList = apps("A", "B");
        M_HotAppsActivityExit hot = Robolectric.buildActivity(M_HotAppsActivityExit.class).setup().get();
        ListView list = hot.findViewById(R.id.lv_hot_apps);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 1, 1);
        assertEquals("https://example.com/B", next().getDataString());
        hot.findViewById(R.id.iv_back).performClick();
        assertTrue(hot.isFinishing());
    }

    @Test
    public void policyScreenLoadsThePolicyUrl() {
        NetworkUtils.policyUrl = "http://127.0.0.1:8765/policy.html";
        M_WebActivity web = Robolectric.buildActivity(M_WebActivity.class).setup().get();
        // The shadow WebView records the loaded URL without making a request, so no server is
        // needed here.
        assertEquals(NetworkUtils.policyUrl, shadowOf(web.webView).getLastLoadedUrl());
    }

    @Test
    public void addCallerSavesANamedCallerWithPickedImageAndVideo() throws Exception {
        startScreen().findViewById(R.id.btnAdd).performClick();
        M_AddActivity add = Robolectric.buildActivity(M_AddActivity.class, next()).setup().get();
        // After one second the wait dialog is closed.
        idle(1000);
        assertFalse(add.progressDialog.isShowing());
        ((TextView) add.findViewById(R.id.et_name)).setText("New Caller");
        add.findViewById(R.id.btn_save).performClick();
        // Saving with only a name adds nothing: there are still the four seeded callers.
        assertEquals(4, Fake.getAll().size());

        add.findViewById(R.id.iv_pick_image).performClick();
        Intent pick = next();
        assertEquals("image/*", pick.getType());
        // receiveResult delivers the picked content URI to the activity as if a picker had
        // answered OK.
        shadowOf(add).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        add.findViewById(R.id.tv_pick_video).performClick();
        pick = next();
        assertEquals("video/*", pick.getType());
        shadowOf(add).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/video/media/8")));
        assertEquals("content://media/external/video/media/8", shadowOf(add.videoView.videoView).getVideoPath());
        // The video view stays invisible until its player reports prepared. The shadow never
        // prepares on its own, so the listener is called by hand.
        assertEquals(View.INVISIBLE, add.videoView.getVisibility());
        shadowOf(add.videoView.videoView).getOnPreparedListener().onPrepared(new android.media.MediaPlayer());
        assertEquals(View.VISIBLE, add.videoView.getVisibility());
        add.findViewById(R.id.btn_save).performClick();
        // With a name, an image and a video, save finishes the screen.
        assertTrue(add.isFinishing());

        M_MainActivity list = Robolectric.buildActivity(M_MainActivity.class).setup().get();
        idle(1000);
        // M_MainActivity loads callers asynchronously, so the test waits for its adapter. It then
        // expects five entries with the new caller first.
        waitFor(() -> list.recyclerView.getAdapter() != null);
        assertEquals(5, list.recyclerView.getAdapter().getItemCount());
        assertEquals("New Caller", list.loadedFakes.get(0).getName());
        assertEquals("content://media/external/images/media/7", list.loadedFakes.get(0).getUrlImage());
    }
}
