/*
 * Shows the promoted apps from NetworkUtils.appList in a ListView. Each row has a name and an icon
 * loaded with Glide, and tapping a row opens the app's link through a VIEW intent. An empty list
 * is used when none was fetched, so the screen opens with no rows. The back button is wired to a
 * separate listener that receives this activity.
 */
package connect.app.videocallandchat.splashexit.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.splash.HotAppsExitClickListener;
import connect.app.videocallandchat.R;
import items.AdApp;
import util.NetworkUtils;

/**
 * Lists the promoted apps; a tap opens the app's link.
 */
public class M_HotAppsActivityExit extends AppCompatActivity {
    public ArrayList<AdApp> apps;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_hot_apps);
        // A null list falls back to an empty one. Otherwise the adapter shares the very list
        // object NetworkUtils holds.
        apps = NetworkUtils.appList != null ? NetworkUtils.appList : new ArrayList<AdApp>();
        ListView list = findViewById(R.id.lv_hot_apps);
        // An anonymous adapter replaces the default text-only row with a name and an icon. The
        // layout id passed to super is the same one inflated below.
        list.setAdapter(new ArrayAdapter<AdApp>(this, R.layout.m_item_hot_app, apps) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled rows are reused, and only new ones are inflated, without attaching them
                // to the list.
                View row = convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.m_item_hot_app, parent, false);
                ((TextView) row.findViewById(R.id.tv_name)).setText(getItem(position).name);
                Glide.with(M_HotAppsActivityExit.this).load(getItem(position).iconUrl).into((ImageView) row.findViewById(R.id.iv_icon));
                return row;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads apps, the same list the adapter shows, so the position maps to the tapped
                // app. Its link string is parsed into a URI for the VIEW intent.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(apps.get(position).link)));
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new HotAppsExitClickListener(this));
    }
}
