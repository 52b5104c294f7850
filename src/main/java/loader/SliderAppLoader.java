package loader;

import android.content.Context;

import java.util.ArrayList;

import items.AdApp;

/**
 * Fetches the same promoted apps for the drawer's slider entry and counts them.
 */
public class SliderAppLoader {
    /**
     * Number of apps in the last fetch; 0 after a failed one.
     */
    public static int appCount = 0;

    public interface Listener {
        /**
         * Called on the main thread after appCount is set; apps is null when the fetch failed.
         */
        void onSliderAppsLoaded(ArrayList<AdApp> apps);
    }

    public void load(Context context, final Listener listener) {
        AppListLoader.fetch(context, new AppListLoader.Listener() {
            @Override
            public void onAppsLoaded(ArrayList<AdApp> apps) {
                appCount = apps == null ? 0 : apps.size();
                listener.onSliderAppsLoaded(apps);
            }
        });
    }
}
