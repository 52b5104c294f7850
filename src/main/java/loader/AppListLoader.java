package loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import connect.app.videocallandchat.R;
import items.AdApp;
import util.NetworkUtils;

/**
 * Fetches the promoted apps from the promotion server named by the promo_server_url setting.
 */
public class AppListLoader {

    public interface Listener {
        /**
         * Called on the main thread with the apps, or with null when the fetch failed.
         */
        void onAppsLoaded(ArrayList<AdApp> apps);
    }

    public void load(Context context, Listener listener) {
        fetch(context, listener);
    }

    /**
     * Reads the list on a worker thread and delivers it to the listener on the main thread.
     */
    public static void fetch(final Context context, final Listener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<AdApp> apps = fetchApps(context);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAppsLoaded(apps);
                    }
                });
            }
        }).start();
    }

    /**
     * Blocking read of the server's document; publishes its policy URL. Null on any failure.
     */
    public static ArrayList<AdApp> fetchApps(Context context) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(context.getString(R.string.promo_server_url)).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
            JSONObject document = new JSONObject(body.toString("UTF-8"));
            JSONArray apps = document.getJSONArray("apps");
            ArrayList<AdApp> list = new ArrayList<>();
            for (int i = 0; i < apps.length(); i++) {
                JSONObject app = apps.getJSONObject(i);
                list.add(new AdApp(app.getString("name"), app.optString("description"), app.optString("icon"), app.getString("link")));
            }
            NetworkUtils.policyUrl = document.optString("policy_url", null);
            return list;
        } catch (Exception e) {
            return null;
        }
    }
}
