package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

import connect.app.videocallandchat.R;
import items.AdApp;

/**
 * Network state, the app's preferences, and what the promotion server last published.
 */
public class NetworkUtils {
    /**
     * The last list the start screen received; null until then or after a failed fetch.
     */
    public static ArrayList<AdApp> appList;
    /**
     * The policy page from the promotion server's document; null until a fetch succeeds.
     */
    public static String policyUrl;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Stores a flag in the preferences named after app_name, where the rate dialog reads it.
     */
    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
