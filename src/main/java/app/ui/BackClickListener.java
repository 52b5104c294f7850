/*
 * Routes a click to the details activity's back handling, so this button acts like the system Back
 * key.
 */
package app.ui;

import android.view.View;

public class BackClickListener implements View.OnClickListener {
    public final DetailsLoader loader;

    public BackClickListener(DetailsLoader loader) {
        this.loader = loader;
    }
    public void onClick(View view) {
        loader.activity.onBackPressed();
    }
}
