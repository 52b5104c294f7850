/*
 * Builds the start screen: a toolbar with a navigation drawer, add and list buttons that open
 * other screens, a native ad card, and a dialog that promotes another app. It also seeds the local
 * Sugar database with default caller records on a background thread the first time it runs. The
 * promoted-app list arrives through onAppsLoaded and is stored in adApps. The drawer header and
 * showAdDialog both read adApps, and appIndex selects which entry the header shows. The network
 * receiver is registered in onResume and unregistered in onPause, so it is only active while the
 * screen is in the foreground.
 */
package connect.app.videocallandchat.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.orm.SchemaGenerator;
import com.orm.SugarContext;
import com.orm.SugarDb;
import com.orm.SugarRecord;

import connect.app.videocallandchat.R;
import connect.app.videocallandchat.model.Fake;
import connect.app.videocallandchat.splashexit.activity.M_HotAppsActivityExit;
import connect.app.videocallandchat.splashexit.activity.M_WebActivity;

import listener.DismissClickListener;
import listener.DownloadClickListener;
import listener.NoThanksClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import adapter.DrawerItemAdapter;

import app.splash.NativeAdFailureListener;
import app.splash.UnifiedNativeAdLoadedListener;

import items.AdApp;
import items.DrawerItem;

import loader.AppListLoader;
import loader.SliderAppLoader;

import receiver.NetworkChangeReceiver;

import util.NetworkUtils;

public class M_StartActivity extends AppCompatActivity implements AppListLoader.Listener, SliderAppLoader.Listener {
    /**
     * Static, so it outlives the activity instance. The share drawer item overwrites it with the
     * content or file URI of the image it writes.
     */
    public static Uri shareImageUri = null;
    public ImageView addButton;
    public ImageView listButton;
    public ImageView topImage;
    public DrawerLayout drawerLayout;
    public ListView drawerList;
    public Toolbar toolbar;
    public ActionBarDrawerToggle drawerToggle;
    /**
     * Position in adApps shown in the drawer header. It moves forward when the drawer closes and
     * after the header app is opened, and wraps to 0 once it reaches adApps.size().
     */
    public int appIndex = 0;
    public LinearLayout sliderAdLayout;
    public TextView sliderCountText;
    public AppListLoader appListLoader;
    public SliderAppLoader sliderAppLoader;
    /**
     * A new receiver is created on every onResume, so this always refers to the one that onPause
     * must unregister.
     */
    public NetworkChangeReceiver networkReceiver;
    /**
     * Replaced by whatever list onAppsLoaded receives, so it can become null or empty after the
     * initial empty list.
     */
    public ArrayList<AdApp> adApps = new ArrayList<>();
    /**
     * Set when the promo dialog is shown. The delayed callback in onAppsLoaded checks it, so a
     * later app-list delivery does not open a second dialog.
     */
    public boolean adDialogShown = false;

    /**
     * Toasts instead of showing anything when the network is down or the list is empty. Otherwise
     * it shows the first app after shuffling.
     */
    public static void showAdDialog(M_StartActivity activity) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            if (activity.adApps.size() > 0) {
                // This is the same list object as activity.adApps, not a copy. Shuffling it
                // therefore also reorders the apps the drawer header steps through with appIndex.
                final ArrayList<AdApp> apps = activity.adApps;
                // A translucent, non-cancelable dialog ignores the back button and outside taps.
                // Closing it is left to the three click listeners, which each receive the dialog.
                final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setCancelable(false);
                // Window features must be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.m_ad_dialog_ad);
                ImageView dismissButton = dialog.findViewById(R.id.dialog_dismiss);
                TextView downloadButton = dialog.findViewById(R.id.dialog_download);
                TextView titleText = dialog.findViewById(R.id.dialog_ad_title);
                TextView descriptionText = dialog.findViewById(R.id.tv_description);
                TextView noThanksButton = dialog.findViewById(R.id.tv_nothanks);
                ImageView iconImage = dialog.findViewById(R.id.dialog_ad_icon);
                // Selection is what lets a TextView set up for marquee ellipsizing scroll a long
                // title.
                titleText.setSelected(true);
                Collections.shuffle(apps);
                titleText.setText(apps.get(0).name);
                descriptionText.setText(apps.get(0).description);
                Glide.with(activity).load(apps.get(0).iconUrl).apply(RequestOptions.placeholderOf(R.mipmap.m_ad_ic_launcher)).into(iconImage);
                Animation loadAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.m_ad_shake);
                loadAnimation.setRepeatCount(Animation.INFINITE);
                noThanksButton.setOnClickListener(new NoThanksClickListener(activity, dialog));
                downloadButton.setOnClickListener(new DownloadClickListener(activity, dialog));
                dismissButton.setOnClickListener(new DismissClickListener(activity, dialog));
                // Marked before show(), so the flag is already set when onAppsLoaded's delayed
                // check runs.
                activity.adDialogShown = true;
                dialog.show();
            } else {
                Toast.makeText(activity, "No Data Found!!", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "Check Your Internet Conncetion!!!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // If the drawer is open, back only closes it and the press is consumed.
        if (this.drawerLayout.isDrawerOpen(Gravity.START)) {
            this.drawerLayout.closeDrawer(Gravity.START);
            return;
        }

        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.m_activity_start);
        this.topImage = findViewById(R.id.iv_topimg);
        // The card is passed to the failure listener so it can be hidden. The inner container
        // receives the loaded native ad view.
        LinearLayout nativeAdCard = findViewById(R.id.cv_native_ad);
        LinearLayout nativeAdContainer = findViewById(R.id.native_ad_container);
        // Loaded native ads go into native_ad_container. A failed load hides cv_native_ad.
        new AdLoader.Builder(this, getString(R.string.admob_native))
                .forUnifiedNativeAd(new UnifiedNativeAdLoadedListener(this, nativeAdContainer))
                .withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().build()).build())
                .withAdListener(new NativeAdFailureListener(this, nativeAdCard))
                .build().loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
        this.drawerLayout = findViewById(R.id.drawer_layout);
        this.drawerList = findViewById(R.id.left_drawer);
        this.sliderAdLayout = findViewById(R.id.ll_sliderad);
        this.sliderCountText = findViewById(R.id.tv_countslider);
        this.appListLoader = new AppListLoader();
        this.sliderAppLoader = new SliderAppLoader();
        this.toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        // With the toolbar as action bar, the home button becomes the drawer toggle. Its clicks
        // reach onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Order matters: DrawerItemClickListener treats position 0 as rate, 1 as share and 2 as
        // policy. Reordering this array changes what each row does.
        DrawerItem[] drawerItems = {new DrawerItem(R.drawable.m_ic_rate_drawer, "Rate for us"), new DrawerItem(R.drawable.m_ic_share_drawer, "Share"), new DrawerItem(R.drawable.m_ic_privacy_drawer, "Policy")};
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        this.drawerList.setAdapter(new DrawerItemAdapter(this, R.layout.m_ad_list_view_item_row, drawerItems));
        this.drawerList.setOnItemClickListener(new DrawerItemClickListener());
        // Keeps the drawer header's promoted app in step with appIndex across opens, closes and
        // clicks.
        DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerClosed(View view) {
                // Closing the drawer moves to the next app, so each opening can show a different
                // one. With 3 apps, index 2 becomes 3, which is at least 3, so it wraps to 0.
                if (M_StartActivity.this.adApps != null) {
                    M_StartActivity activity = M_StartActivity.this;
                    if (++activity.appIndex >= activity.adApps.size()) {
                        M_StartActivity.this.appIndex = 0;
                    }
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }

            @Override
            public void onDrawerSlide(View view, float offset) {
            }

            @Override
            public void onDrawerOpened(View view) {
                // Fills the header with the app at appIndex. When adApps is null, it shows this
                // app's own name and launcher icon instead.
                if (M_StartActivity.this.adApps != null) {
                    if (M_StartActivity.this.adApps.size() > 0) {
                        ((TextView) M_StartActivity.this.findViewById(R.id.tv_appname)).setText(M_StartActivity.this.adApps.get(M_StartActivity.this.appIndex).name);
                        Glide.with(M_StartActivity.this).load(M_StartActivity.this.adApps.get(M_StartActivity.this.appIndex).iconUrl).apply(RequestOptions.placeholderOf(R.mipmap.m_ad_ic_launcher)).into((ImageView) M_StartActivity.this.findViewById(R.id.iv_appicon));
                    }
                } else {
                    ((TextView) M_StartActivity.this.findViewById(R.id.tv_appname)).setText(M_StartActivity.this.getResources().getString(R.string.app_name));
                    // Loads the launcher icon resource; Glide keys it by app version and night mode
                    Glide.with(M_StartActivity.this).load(R.mipmap.m_ad_ic_launcher).apply(RequestOptions.placeholderOf(R.mipmap.m_ad_ic_launcher)).into((ImageView) M_StartActivity.this.findViewById(R.id.iv_appicon));
                }
                ((LinearLayout) M_StartActivity.this.findViewById(R.id.ll_applayout)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent;
                        // Opens the current app's link, then advances appIndex and redraws the
                        // header with the next app. With a null or empty list it opens this app's
                        // own Play Store page instead.
                        if (M_StartActivity.this.adApps != null) {
                            if (M_StartActivity.this.adApps.size() > 0) {
                                M_StartActivity activity = M_StartActivity.this;
                                activity.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(activity.adApps.get(M_StartActivity.this.appIndex).link)));
                                if (M_StartActivity.this.adApps != null) {
                                    int nextIndex = M_StartActivity.this.appIndex + 1;
                                    M_StartActivity.this.appIndex = nextIndex;
                                    if (nextIndex >= M_StartActivity.this.adApps.size()) {
                                        M_StartActivity.this.appIndex = 0;
                                    }
                                }
                                // The list was non-empty when this branch was entered and nothing
                                // here empties it, so the header is redrawn before returning.
                                if (M_StartActivity.this.adApps.size() > 0) {
                                    ((TextView) M_StartActivity.this.findViewById(R.id.tv_appname)).setText(M_StartActivity.this.adApps.get(M_StartActivity.this.appIndex).name);
                                    Glide.with(M_StartActivity.this).load(M_StartActivity.this.adApps.get(M_StartActivity.this.appIndex).iconUrl).apply(RequestOptions.placeholderOf(R.mipmap.m_ad_ic_launcher)).into((ImageView) M_StartActivity.this.findViewById(R.id.iv_appicon));
                                    return;
                                }
                                return;
                            }
                            // Reached when adApps exists but is empty.
                            intent = new Intent("android.intent.action.VIEW");
                            M_StartActivity.this.startActivity(intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + M_StartActivity.this.getPackageName())));
                        } else {
                            intent = new Intent("android.intent.action.VIEW");
                            M_StartActivity.this.startActivity(intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + M_StartActivity.this.getPackageName())));
                        }
                    }
                });
            }
        };
        // Adds the header listener alongside the toggle below. setDrawerListener only swaps the
        // listener it set itself, so both receive drawer events.
        this.drawerLayout.addDrawerListener(drawerListener);
        this.drawerToggle = new ActionBarDrawerToggle(this, this.drawerLayout, this.toolbar, R.string.app_name, R.string.app_name);
        this.drawerLayout.setDrawerListener(this.drawerToggle);
        // Matches the toolbar's hamburger or arrow icon to the drawer's current open state.
        // onPostCreate repeats this after any restored state is applied.
        this.drawerToggle.syncState();
        // The slider opens the hot-apps screen and closes the drawer, so the drawer is shut when
        // the user comes back.
        this.sliderAdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                M_StartActivity.this.startActivity(new Intent(M_StartActivity.this, M_HotAppsActivityExit.class));
                M_StartActivity.this.drawerLayout.closeDrawer(Gravity.START);
            }
        });
        this.addButton = findViewById(R.id.btnAdd);
        this.listButton = findViewById(R.id.btnlist);
        // Sugar must be initialised before any record is saved. The seeding thread started below
        // depends on it.
        SugarContext.init(this);
        this.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                M_StartActivity.this.startActivity(new Intent(M_StartActivity.this, M_AddActivity.class));
            }
        });
        this.listButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                M_StartActivity.this.startActivity(new Intent(M_StartActivity.this, M_MainActivity.class));
            }
        });
        SugarContext.init(this);
        // Seeds the default fake callers once, remembered by the "data" preference
        new Thread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(M_StartActivity.this);
                // Once "data" is true, later launches skip seeding entirely.
                if (preferences != null && preferences.getBoolean("data", false)) {
                    return;
                }
                // Creates the tables for Sugar's entity classes on the database that SugarDb
                // opens.
                new SchemaGenerator(M_StartActivity.this).createDatabase(new SugarDb(M_StartActivity.this).getDB());
                // Four caller records are built and then written together by saveInTx in one
                // transaction, so either all are saved or none are.
                ArrayList callers = new ArrayList();
                callers.add(new Fake("Jisoo BlackPink", "file:///android_asset/image/Jisoo.webp", "http://media.example/images/FakeVideoCallerinfo/yoona.mp4", 0, 2, "212681721", "http://media.example/images/FakeVideoCallerinfo/yoona.mp3"));
                callers.add(new Fake("Jennie BlackPink", "file:///android_asset/image/Jennie.webp", "http://media.example/images/FakeVideoCallerinfo/park_shin_hye.mp4", 1, 3, "918273742", "http://media.example/images/FakeVideoCallerinfo/park_shin_hye.mp3"));
                callers.add(new Fake("Lisa BlackPink", "file:///android_asset/image/Lisa.webp", "http://media.example/images/FakeVideoCallerinfo/bae_suzy.mp4", 2, 4, "3108273723", "http://media.example/images/FakeVideoCallerinfo/bae_suzy.mp3"));
                callers.add(new Fake("ROSE BlackPink", "file:///android_asset/image/ROSE.webp", "http://media.example/images/FakeVideoCallerinfo/taeyeon.mp4", 3, 1, "1231028736", "http://media.example/images/FakeVideoCallerinfo/taeyeon.mp3"));
                SugarRecord.saveInTx(callers);
                // The flag is written only after the save succeeds. If the process dies in
                // between, the next launch seeds again. commit() blocks, which is acceptable on
                // this worker thread.
                SharedPreferences editablePreferences = PreferenceManager.getDefaultSharedPreferences(M_StartActivity.this);
                if (editablePreferences != null) {
                    SharedPreferences.Editor editor = editablePreferences.edit();
                    editor.putBoolean("data", true);
                    editor.commit();
                }
            }
        }).start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Home clicks go to the toggle, which opens or closes the drawer. Returning true marks the
        // click as handled.
        if (menuItem != null && menuItem.getItemId() == android.R.id.home) {
            this.drawerToggle.onOptionsItemSelected(menuItem);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onSliderAppsLoaded(ArrayList<AdApp> apps) {
        // The count shown comes from the static SliderAppLoader.appCount, not from the list passed
        // in.
        this.sliderCountText.setText(String.valueOf(SliderAppLoader.appCount));
    }

    @Override
    public void onAppsLoaded(ArrayList<AdApp> apps) {
        // Stores the list both in the static NetworkUtils.appList and in adApps, even when it is
        // null or empty.
        NetworkUtils.appList = apps;
        this.adApps = apps;
        if (apps != null && apps.size() > 0) {
            this.adApps = apps;
            // new Handler() binds to the calling thread's looper. The dialog check runs 1500 ms
            // later, and showAdDialog rechecks the network and list size then. Any
            // RuntimeException thrown while building or showing the dialog is caught and dropped.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (!M_StartActivity.this.adDialogShown) {
                            M_StartActivity.showAdDialog(M_StartActivity.this);
                        }
                    } catch (RuntimeException e) {
                    }
                }
            }, 1500);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume. Without this, unregistering a receiver that was
        // never registered would throw IllegalArgumentException.
        unregisterReceiver(this.networkReceiver);
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        // Runs after the activity's state is restored, so the drawer indicator reflects whether
        // the drawer came back open.
        this.drawerToggle.syncState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listens for the platform's connectivity-change broadcast while the screen is visible.
        this.networkReceiver = new NetworkChangeReceiver(this);
        registerReceiver(this.networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    /**
     * Maps drawer rows by position: 0 rates the app, 1 shares it and 2 opens the policy page. Any
     * other position only gets the selection and closing steps at the end.
     */
    public class DrawerItemClickListener implements AdapterView.OnItemClickListener {
        public DrawerItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            M_StartActivity activity = M_StartActivity.this;
            if (position == 0) {
                // Saves "Rate_Dialog" as true before leaving for the store, whether or not the
                // store opens.
                NetworkUtils.putBoolean(activity, "Rate_Dialog", true);
                Uri marketUri = Uri.parse("market://details?id=" + activity.getPackageName());
                // The market: scheme needs an installed store app. Without one, startActivity
                // throws ActivityNotFoundException, and the toast below handles it.
                Intent intent = new Intent("android.intent.action.VIEW", marketUri);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity.getApplicationContext(), "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            } else if (position != 1) {
                if (position == 2) {
                    // The policy screen opens only when the network is up and
                    // NetworkUtils.policyUrl has been set. Otherwise a toast is shown.
                    if (NetworkUtils.isNetworkAvailable(activity) && NetworkUtils.policyUrl != null) {
                        activity.startActivity(new Intent(activity, M_WebActivity.class));
                    } else {
                        Toast.makeText(activity.getApplicationContext(), "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // Writes the banner resource as image.png in the external cache, replacing any
                // earlier copy, so the share target gets a real file. The quality argument 100 has
                // no effect because PNG is lossless. Any write failure is rethrown unchecked.
                Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.m_ad_banner);
                File file = new File(activity.getExternalCacheDir() + "/image.png");
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("image/*");
                shareIntent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                // From API 23 on, the file is exposed as a content URI through FileProvider, with
                // the package name plus ".provider" as authority. Older versions pass a plain file
                // URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    shareImageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
                } else {
                    shareImageUri = Uri.fromFile(file);
                }
                shareIntent.putExtra("android.intent.extra.STREAM", shareImageUri);
                activity.startActivity(Intent.createChooser(shareIntent, "Share Image using"));
            }
            // Runs for every position, so the tapped row stays highlighted and the drawer closes
            // even if the chosen action failed with a toast.
            M_StartActivity.this.drawerList.setItemChecked(position, true);
            M_StartActivity.this.drawerList.setSelection(position);
            M_StartActivity.this.drawerLayout.closeDrawer(Gravity.START);
        }
    }
}
