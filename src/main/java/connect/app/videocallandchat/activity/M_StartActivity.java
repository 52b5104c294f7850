package connect.app.videocallandchat.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;

import connect.app.videocallandchat.R;
import connect.app.videocallandchat.model.Fake;
import connect.app.videocallandchat.splashexit.activity.M_HotAppsActivityExit;
import connect.app.videocallandchat.splashexit.activity.M_WebActivity;

import g.c_2;
import g.j_2;

import g8.bk2;
import g8.gn2;
import g8.i5_2;
import g8.jn2;
import g8.mk2;
import g8.ml2;
import g8.o2_2;
import g8.ta_2;
import g8.tj2;
import g8.tk2;
import g8.yk2;

import listener.DismissClickListener;
import listener.DownloadClickListener;
import listener.NativeAdListener;
import listener.NativeAdLoadedListener;
import listener.NoThanksClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

import adapter.DrawerItemAdapter;

import items.AdApp;
import items.DrawerItem;

import loader.AppListLoader;
import loader.SliderAppLoader;

import receiver.NetworkChangeReceiver;

import util.NetworkUtils;

import r2.m_2;

/**
 * Start screen. It hosts the navigation drawer, a native ad, and the promo dialog, and it receives
 * both loaders' callbacks. Drawer code treats adApps as possibly null, because onAppsLoaded can
 * store a null list.
 */
public class M_StartActivity extends j_2 implements AppListLoader.Listener, SliderAppLoader.Listener {
    /**
     * Holds the URI of the last image shared from the drawer. It is static, so it outlives this
     * activity instance.
     */
    public static Uri shareImageUri = null;
    public ImageView addButton;
    public ImageView listButton;
    public ImageView topImage;
    public DrawerLayout drawerLayout;
    public ListView drawerList;
    public Toolbar toolbar;
    public c_2 drawerToggle;
    /**
     * Index into adApps of the app shown in the drawer header. Every increment wraps back to 0, so
     * it stays below adApps.size() whenever the list is non-empty.
     */
    public int appIndex = 0;
    public LinearLayout sliderAdLayout;
    public TextView sliderCountText;
    public AppListLoader appListLoader;
    public SliderAppLoader sliderAppLoader;
    public NetworkChangeReceiver networkReceiver;
    public ArrayList<AdApp> adApps = new ArrayList<>();
    /**
     * Set just before the dialog is shown, so the delayed post in onAppsLoaded shows it at most
     * once.
     */
    public boolean adDialogShown = false;

    /**
     * Shows the promo dialog only when there is a network and at least one app. Otherwise it only
     * toasts. The shuffle reorders adApps itself, not a copy, so appIndex may point at a different
     * app afterwards.
     */
    public static void showAdDialog(M_StartActivity activity) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            if (activity.adApps.size() > 0) {
                final ArrayList<AdApp> apps = activity.adApps;
                final Dialog dialog = new Dialog(activity, 16973840);
                // Back presses and outside touches do not close this dialog. Closing is left to
                // the three click listeners, which all receive it.
                dialog.setCancelable(false);
                // 1 is FEATURE_NO_TITLE. Window features must be requested before setContentView.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.m_ad_dialog_ad);
                ImageView dismissButton = (ImageView) dialog.findViewById(R.id.dialog_dismiss);
                TextView downloadButton = (TextView) dialog.findViewById(R.id.dialog_download);
                TextView titleText = (TextView) dialog.findViewById(R.id.dialog_ad_title);
                TextView descriptionText = (TextView) dialog.findViewById(R.id.tv_description);
                TextView noThanksButton = (TextView) dialog.findViewById(R.id.tv_nothanks);
                ImageView iconImage = (ImageView) dialog.findViewById(R.id.dialog_ad_icon);
                // A marquee-ellipsized TextView only scrolls while selected.
                titleText.setSelected(true);
                Collections.shuffle(apps);
                titleText.setText(apps.get(0).name);
                descriptionText.setText(apps.get(0).description);
                o2.b_2.e(activity).k(apps.get(0).iconUrl).a(k3.e_2.s(R.mipmap.m_ad_ic_launcher)).w(iconImage);
                Animation loadAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.m_ad_shake);
                loadAnimation.setRepeatCount(-1);
                noThanksButton.setOnClickListener(new NoThanksClickListener(activity, dialog));
                downloadButton.setOnClickListener(new DownloadClickListener(activity, dialog));
                dismissButton.setOnClickListener(new DismissClickListener(activity, dialog));
                // Set before show(), so the flag is already true for any later check.
                activity.adDialogShown = true;
                dialog.show();
            } else {
                Toast.makeText(activity, "No Data Found!!", 0).show();
            }
        } else {
            Toast.makeText(activity, "Check Your Internet Conncetion!!!", 0).show();
        }
    }

    @Override
    public void onBackPressed() {
        // 8388611 is Gravity.START. If the drawer is open, back only closes it and the press is
        // consumed.
        if (this.drawerLayout.n(8388611)) {
            this.drawerLayout.b(8388611);
            return;
        }

        f.a();

    }

    /**
     * Order matters. The native ad request goes out first, then the drawer and toolbar are set up,
     * then the buttons. Default callers are seeded last, on a background thread.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.m_activity_start);
        this.topImage = (ImageView) findViewById(R.id.iv_topimg);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.cv_native_ad);
        LinearLayout linearLayout2 = (LinearLayout) findViewById(R.id.native_ad_container);
        String string = getString(R.string.admob_native);
        c7.e_2.i(this, "context cannot be null");
        mk2 client = yk2.j.b;
        ta_2 adapterCreator = new ta_2();
        // Each builder step below has its own RemoteException catch. A failing step is logged and
        // the rest still run.
        ml2 adLoaderBuilder = (ml2) new tk2(client, this, string, adapterCreator).b(this, false);
        try {
            // Loaded native ads go into native_ad_container. The listener at the next step gets
            // cv_native_ad.
            adLoaderBuilder.E5(new i5_2(new NativeAdLoadedListener(this, linearLayout2)));
        } catch (RemoteException e) {
            k7.a.N1("Failed to add google native ad listener", e);
        }
        f7.t_2.a videoOptionsBuilder = new f7.t_2.a();
        f7.t_2 videoOptions = new f7.t_2(videoOptionsBuilder, null);
        i7.d_2.a nativeAdOptionsBuilder = new i7.d_2.a();
        // Video options must be on the native options before they are handed to the builder.
        nativeAdOptionsBuilder.d = videoOptions;
        i7.d_2 nativeAdOptions = nativeAdOptionsBuilder.a();
        try {
            adLoaderBuilder.L2(new o2_2(nativeAdOptions));
        } catch (RemoteException e) {
            k7.a.N1("Failed to specify native ad options", e);
        }
        NativeAdListener adListener = new NativeAdListener(this, linearLayout);
        try {
            adLoaderBuilder.V4(new tj2(adListener));
        } catch (RemoteException e) {
            k7.a.N1("Failed to set AdListener.", e);
        }
        f7.d_2 adLoader = null;
        try {
            adLoader = new f7.d_2(this, adLoaderBuilder.O5());
        } catch (RemoteException e) {
            k7.a.J1("Failed to build AdLoader.", e);
        }
        jn2 adRequestBuilder = new jn2();
        adRequestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        gn2 adRequest = new gn2(adRequestBuilder);
        try {
            adLoader.b.C5(bk2.a(adLoader.a_4, adRequest));
        } catch (RemoteException e) {
            k7.a.J1("Failed to load ad.", e);
        }
        this.drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        this.drawerList = (ListView) findViewById(R.id.left_drawer);
        this.sliderAdLayout = (LinearLayout) findViewById(R.id.ll_sliderad);
        this.sliderCountText = (TextView) findViewById(R.id.tv_countslider);
        this.appListLoader = new AppListLoader();
        this.sliderAppLoader = new SliderAppLoader();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.toolbar = toolbar;
        u().y(toolbar);
        v().n(true);
        // Array order fixes drawer positions: 0 is rate, 1 is share, 2 is policy.
        // DrawerItemClickListener branches on these positions.
        DrawerItem[] drawerItems = {new DrawerItem(R.drawable.m_ic_rate_drawer, "Rate for us"), new DrawerItem(R.drawable.m_ic_share_drawer, "Share"), new DrawerItem(R.drawable.m_ic_privacy_drawer, "Policy")};
        v().m(false);
        v().q(true);
        this.drawerList.setAdapter(new DrawerItemAdapter(this, R.layout.m_ad_list_view_item_row, drawerItems));
        this.drawerList.setOnItemClickListener(new DrawerItemClickListener());
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        this.drawerLayout = drawerLayout;
        drawerLayout.setDrawerListener(this.drawerToggle);
        DrawerLayout.c_2 drawerListener = new DrawerLayout.c_2() {
            @Override
            public void d(View view) {
                if (M_StartActivity.this.adApps != null) {
                    M_StartActivity activity = M_StartActivity.this;
                    // Advances to the next app and wraps. With 3 apps, index 2 becomes 3, which is
                    // not below 3, so it resets to 0. With an empty list, 1 >= 0 also resets to 0.
                    if (++activity.appIndex >= activity.adApps.size()) {
                        M_StartActivity.this.appIndex = 0;
                    }
                }
            }

            @Override
            public void a(int i) {
            }

            @Override
            public void b(View view, float offset) {
            }

            @Override
            public void c(View view) {
                // A null list falls back to this app's name and launcher icon. A non-null empty
                // list leaves the header untouched.
                if (M_StartActivity.this.adApps != null) {
                    if (M_StartActivity.this.adApps.size() > 0) {
                        ((TextView) M_StartActivity.this.findViewById(R.id.tv_appname)).setText(M_StartActivity.this.adApps.get(M_StartActivity.this.appIndex).name);
                        o2.b_2.e(M_StartActivity.this).k(M_StartActivity.this.adApps.get(M_StartActivity.this.appIndex).iconUrl).a(k3.e_2.s(R.mipmap.m_ad_ic_launcher)).w((ImageView) M_StartActivity.this.findViewById(R.id.iv_appicon));
                    }
                } else {
                    ((TextView) M_StartActivity.this.findViewById(R.id.tv_appname)).setText(M_StartActivity.this.getResources().getString(R.string.app_name));
                    // Loads the launcher icon resource, keyed by app version and night mode
                    o2.g_2 requestBuilder = o2.b_2.e(M_StartActivity.this).i();
                    requestBuilder.G = Integer.valueOf(R.mipmap.m_ad_ic_launcher);
                    requestBuilder.K = true;
                    Context context = requestBuilder.B;
                    String packageName = context.getPackageName();
                    // Version keys are cached per package name, so one key is built per package.
                    m_2 versionKey = n3.b_2.a.get(packageName);
                    if (versionKey == null) {
                        PackageInfo packageInfo;
                        try {
                            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
                            packageInfo = null;
                        }
                        // If the package info can't be read, a random UUID still yields a key.
                        // Because it is stored in the map, later lookups reuse it.
                        String version = packageInfo != null ? String.valueOf(packageInfo.versionCode)
                                : UUID.randomUUID().toString();
                        n3.d_2 newKey = new n3.d_2(version);
                        // If another thread stored a key first, putIfAbsent returns it, so all
                        // callers end up sharing one key.
                        versionKey = n3.b_2.a.putIfAbsent(packageName, newKey);
                        if (versionKey == null) {
                            versionKey = newKey;
                        }
                    }
                    // 0x30 is UI_MODE_NIGHT_MASK. The icon is cached separately for light and dark
                    // mode.
                    int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
                    requestBuilder.a((k3.e_2) new k3.e_2().m(new n3.a(nightMode, versionKey))).a(k3.e_2.s(R.mipmap.m_ad_ic_launcher)).w((ImageView) M_StartActivity.this.findViewById(R.id.iv_appicon));
                }
                ((LinearLayout) M_StartActivity.this.findViewById(R.id.ll_applayout)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent;
                        if (M_StartActivity.this.adApps != null) {
                            if (M_StartActivity.this.adApps.size() > 0) {
                                M_StartActivity activity = M_StartActivity.this;
                                // Opens the current app's link, then advances and wraps the index
                                // and refreshes the header. The next tap then shows the following
                                // app.
                                activity.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(activity.adApps.get(M_StartActivity.this.appIndex).link)));
                                if (M_StartActivity.this.adApps != null) {
                                    int i = M_StartActivity.this.appIndex + 1;
                                    M_StartActivity.this.appIndex = i;
                                    if (i >= M_StartActivity.this.adApps.size()) {
                                        M_StartActivity.this.appIndex = 0;
                                    }
                                }
                                if (M_StartActivity.this.adApps.size() > 0) {
                                    ((TextView) M_StartActivity.this.findViewById(R.id.tv_appname)).setText(M_StartActivity.this.adApps.get(M_StartActivity.this.appIndex).name);
                                    o2.b_2.e(M_StartActivity.this).k(M_StartActivity.this.adApps.get(M_StartActivity.this.appIndex).iconUrl).a(k3.e_2.s(R.mipmap.m_ad_ic_launcher)).w((ImageView) M_StartActivity.this.findViewById(R.id.iv_appicon));
                                    return;
                                }
                                return;
                            }
                            // For an empty or null list, the tap opens this app's own store page.
                            intent = new Intent("android.intent.action.VIEW");
                            StringBuilder sb = new StringBuilder();
                            sb.append("https://play.google.com/store/apps/details?id=");
                            sb.append(M_StartActivity.this.getPackageName());
                            M_StartActivity.this.startActivity(intent.setData(Uri.parse(sb.toString())));
                        } else {
                            intent = new Intent("android.intent.action.VIEW");
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append("https://play.google.com/store/apps/details?id=");
                            sb2.append(M_StartActivity.this.getPackageName());
                            M_StartActivity.this.startActivity(intent.setData(Uri.parse(sb2.toString())));
                        }
                    }
                });
            }
        };
        // Creates the listener list if it is absent, so the add below cannot fail on null.
        if (this.drawerLayout.u == null) {
            this.drawerLayout.u = new ArrayList<>();
        }
        this.drawerLayout.u.add(drawerListener);
        this.drawerToggle = new c_2(this, this.drawerLayout, this.toolbar, R.string.app_name, R.string.app_name);
        this.drawerToggle.f();
        this.sliderAdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                M_StartActivity.this.startActivity(new Intent(M_StartActivity.this, M_HotAppsActivityExit.class));
                // Closes the drawer after starting the hot-apps screen.
                M_StartActivity.this.drawerLayout.b(8388611);
            }
        });
        this.addButton = (ImageView) findViewById(R.id.btnAdd);
        this.listButton = (ImageView) findViewById(R.id.btnlist);
        ba.b_2.b(this);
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
        ba.b_2.b(this);
        // Seeds the default fake callers once, remembered by the "data" preference
        new Thread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(M_StartActivity.this);
                // Seeding is skipped once "data" is true. The flag is written only after saveInTx,
                // so a run cut short before the commit seeds again on the next launch.
                if (preferences != null && preferences.getBoolean("data", false)) {
                    return;
                }
                new ba.a(M_StartActivity.this).a(new ba.c_2(M_StartActivity.this).a());
                ArrayList callers = new ArrayList();
                callers.add(new Fake("Jisoo BlackPink", "file:///android_asset/image/Jisoo.webp", "http://media.example/images/FakeVideoCallerinfo/yoona.mp4", 0, 2, "212681721", "http://media.example/images/FakeVideoCallerinfo/yoona.mp3"));
                callers.add(new Fake("Jennie BlackPink", "file:///android_asset/image/Jennie.webp", "http://media.example/images/FakeVideoCallerinfo/park_shin_hye.mp4", 1, 3, "918273742", "http://media.example/images/FakeVideoCallerinfo/park_shin_hye.mp3"));
                callers.add(new Fake("Lisa BlackPink", "file:///android_asset/image/Lisa.webp", "http://media.example/images/FakeVideoCallerinfo/bae_suzy.mp4", 2, 4, "3108273723", "http://media.example/images/FakeVideoCallerinfo/bae_suzy.mp3"));
                callers.add(new Fake("ROSE BlackPink", "file:///android_asset/image/ROSE.webp", "http://media.example/images/FakeVideoCallerinfo/taeyeon.mp4", 3, 1, "1231028736", "http://media.example/images/FakeVideoCallerinfo/taeyeon.mp3"));
                ba.d_2.saveInTx(callers);
                SharedPreferences editablePreferences = PreferenceManager.getDefaultSharedPreferences(M_StartActivity.this);
                if (editablePreferences != null) {
                    SharedPreferences.Editor editor = editablePreferences.edit();
                    editor.putBoolean("data", true);
                    // commit() writes synchronously, which is acceptable on this background
                    // thread.
                    editor.commit();
                }
            }
        }).start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar home button is handled here and reported as consumed. Any other item goes to
        // the superclass.
        if (menuItem != null && menuItem.getItemId() == android.R.id.home) {
            this.drawerToggle.g();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onSliderAppsLoaded(ArrayList<AdApp> apps) {
        // Shows the static SliderAppLoader.appCount rather than the size of the list passed in.
        this.sliderCountText.setText(String.valueOf(SliderAppLoader.appCount));
    }

    @Override
    public void onAppsLoaded(ArrayList<AdApp> apps) {
        // Published to NetworkUtils.appList and to adApps even when null or empty. This is why the
        // drawer code checks for null.
        NetworkUtils.appList = apps;
        this.adApps = apps;
        if (apps != null && apps.size() > 0) {
            this.adApps = apps;
            // The dialog appears 1500 ms later, and only if it hasn't been shown yet. The Handler
            // is bound to the looper of the thread that calls this method.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A RuntimeException while showing, such as the window already being gone, is
                    // dropped.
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
        // Pairs with onResume. Every resume registers a fresh receiver, and every pause
        // unregisters it.
        unregisterReceiver(this.networkReceiver);
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        this.drawerToggle.f();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.networkReceiver = new NetworkChangeReceiver(this);
        // A new receiver is created on each resume, so the one unregistered in onPause is always
        // the current one.
        registerReceiver(this.networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    /**
     * Handles taps on the drawer entries. After any position, the entry is marked checked and the
     * drawer closes.
     */
    public class DrawerItemClickListener implements AdapterView.OnItemClickListener {
        public DrawerItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
            String authority;
            M_StartActivity activity = M_StartActivity.this;
            if (i == 0) {
                // The Rate_Dialog flag is saved before the store is opened, even if no store app
                // can handle the intent.
                NetworkUtils.putBoolean(activity, "Rate_Dialog", true);
                StringBuilder sb = new StringBuilder();
                sb.append("market://details?id=");
                sb.append(activity.getPackageName());
                Uri marketUri = Uri.parse(sb.toString());
                Intent intent = new Intent("android.intent.action.VIEW", marketUri);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity.getApplicationContext(), "You don't have Google Play installed", 1).show();
                }
            } else if (i != 1) {
                if (i == 2) {
                    // The policy screen opens only with a network and a non-null policyUrl.
                    // Otherwise the user gets a toast.
                    if (NetworkUtils.isNetworkAvailable(activity) && NetworkUtils.policyUrl != null) {
                        activity.startActivity(new Intent(activity, M_WebActivity.class));
                    } else {
                        Toast.makeText(activity.getApplicationContext(), "Please Check Internet Connection", 0).show();
                    }
                }
            } else {
                // Writes the banner as image.png in the external cache, overwriting it on every
                // share. PNG is lossless, so the quality value 100 has no effect. Any write
                // failure is rethrown unchecked.
                Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.m_ad_banner);
                StringBuilder sb2 = new StringBuilder();
                sb2.append(activity.getExternalCacheDir());
                sb2.append("/image.png");
                File file = new File(sb2.toString());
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
                StringBuilder sb3 = new StringBuilder();
                sb3.append("https://play.google.com/store/apps/details?id=");
                sb3.append(activity.getPackageName());
                shareIntent.putExtra("android.intent.extra.TEXT", sb3.toString());
                if (Build.VERSION.SDK_INT >= 23) {
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append(activity.getPackageName());
                    sb4.append(".provider");
                    authority = sb4.toString();
                    Context context = activity;
                    shareImageUri = FileProvider.getUriForFile(context, authority, file);
                } else {
                    shareImageUri = Uri.fromFile(file);
                }
                shareIntent.putExtra("android.intent.extra.STREAM", shareImageUri);
                activity.startActivity(Intent.createChooser(shareIntent, "Share Image using"));
            }
            // Runs for every position, including ones with no branch above.
            M_StartActivity.this.drawerList.setItemChecked(i, true);
            M_StartActivity.this.drawerList.setSelection(i);
            M_StartActivity.this.drawerLayout.b(8388611);
        }
    }
}
