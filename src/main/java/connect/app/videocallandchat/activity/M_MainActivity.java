/*
 * Shows the entries from Fake.getAll in reverse order in a RecyclerView, loading them off the main
 * thread. onCreate posts a MainAdLoader one second out and wires the back arrow. Each onResume
 * creates and loads an AdMob interstitial, shows the progress bar, and one second later queues a
 * load on a single-thread executor. That load reads the entries, reverses them into loadedFakes
 * and returns to the UI thread to hide the bar and set a new adapter. onDestroy drops every
 * pending handler task and then shuts the executor down.
 */
package connect.app.videocallandchat.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;

import connect.app.videocallandchat.R;
import connect.app.videocallandchat.model.Fake;

import com.google.android.gms.ads.AdRequest;

import app.ui.InterstitialListener;
import app.ui.MainAdLoader;

import adapter.FakeAdapter;

import base.BaseActivity;
import base.Listeners;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class M_MainActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;
    public InterstitialAd interstitialAd;
    public ProgressDialog progressDialog;
    public Handler handler;
    public Runnable pendingRunnable;
    /**
     * A single worker thread, so loads queued by repeated resumes run one after another and never
     * overlap on fakes.
     */
    public final ExecutorService loadExecutor = Executors.newSingleThreadExecutor();

    /**
     * Written on the worker thread; after a load it has been drained and is empty, while
     * loadedFakes holds the entries.
     */
    public List<Fake> fakes = new ArrayList<>();
    /**
     * Set on the worker thread and read in the runOnUiThread block that follows, which displays
     * it.
     */
    public List<Fake> loadedFakes;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        pendingRunnable = new MainAdLoader(
                this, this);
        handler.postDelayed(pendingRunnable, 1000L);

        recyclerView = findViewById(R.id.recycleView);
        progressBar = findViewById(R.id.progress);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // A new interstitial is created and loaded on every resume, with its listener attached
        // right after loadAd.
        adMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter));
        adMobInterstitialAd.loadAd(new AdRequest.Builder().build());
        adMobInterstitialAd.setAdListener(new InterstitialListener(this));

        progressBar.setVisibility(View.VISIBLE);
        // The loading indicator shows for the one-second delay and the background load. The delay
        // is posted on the screen's handler, whose pending tasks onDestroy removes.
        handler.postDelayed(new Runnable() {
            public void run() {
                // One load at a time: a second resume's load waits for the first to finish.
                loadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Clears the list left by the previous load before it is replaced with a
                        // fresh result.
                        if (fakes != null) {
                            fakes.clear();
                        }
                        fakes = Fake.getAll();
                        List<Fake> reversed = new ArrayList<>();
                        Iterator<Fake> it = fakes.iterator();
                        // Move every entry into a new list in reverse order
                        while(it.hasNext()){
                            // Inserting each item at the front reverses the order. Example: A, B,
                            // C gives C, B, A, and it.remove leaves fakes empty.
                            reversed.add(0, it.next());
                            it.remove();
                        }
                        loadedFakes = reversed;
                        // Views may only be touched on the main thread, so the result is handed
                        // back there.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                progressBar.setVisibility(View.GONE);
                                recyclerView.setHasFixedSize(true);
                                recyclerView.setLayoutManager(new LinearLayoutManager(M_MainActivity.this, LinearLayoutManager.VERTICAL, false));
                                // A new layout manager and adapter are set on each load, replacing
                                // the ones from the previous resume.
                                recyclerView.setAdapter(new FakeAdapter(M_MainActivity.this, loadedFakes, new Listeners.ItemClickListener() {

                                }));
                            }
                        });
                    }
                });
            }
        }, 1000L);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.m_activity_main;
    }

    @Override
    public boolean isFeatureEnabled() { return false; }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(pendingRunnable);
        // Drops a pending list load too, so no load starts for a screen that is gone.
        handler.removeCallbacksAndMessages(null);
        // Shutting down after the handler tasks are dropped means no delayed task calls execute on
        // a stopped executor; a load already running still finishes and posts its result.
        loadExecutor.shutdown();
        if (interstitialAd != null) {
            interstitialAd = null;
        }
    }

}
