/*
 * Exit screen whose back press chooses between a rating dialog and the thank-you screen. The
 * choice reads the Rate_Dialog flag from shared preferences named after app_name, together with
 * the in-memory dialogDismissed field. The dialog's buttons are handled by separate listener
 * classes that receive this activity and the dialog. When NetworkUtils.appList holds an app, the
 * first one is also offered inside the dialog.
 */
package connect.app.videocallandchat.splashexit.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.splash.ExitBackClickListener;
import app.splash.OpenLinkClickListener;
import app.splash.RateNowClickListener;
import app.splash.RateToggleClickListener;
import connect.app.videocallandchat.R;
import items.AdApp;
import util.NetworkUtils;

/**
 * Exit screen. Back asks for a rating once, until Rate_Dialog is set or the dialog is answered;
 * after that back opens the thank-you screen.
 */
public class M_ExitActivity extends AppCompatActivity {
    public ArrayList<AdApp> appList;
    public boolean dialogDismissed = false;
    public boolean rateDialogChecked = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_exit);
        // The same list object NetworkUtils holds, read once here; it may be null.
        appList = NetworkUtils.appList;
        findViewById(R.id.btn_exit).setOnClickListener(new ExitBackClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // A missing key reads as false, so on a first run with dialogDismissed still false the
        // dialog is shown.
        boolean rated = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE).getBoolean("Rate_Dialog", false);
        // While both values are false, each back press builds and shows a new dialog and the
        // screen stays open.
        if (!rated && !dialogDismissed) {
            showRateDialog();
            return;
        }
        // finish removes this screen, so it is not left under the thank-you screen.
        startActivity(new Intent(this, M_ThankYouActivity.class));
        finish();
    }

    public void showRateDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.m_dialog_rate);
        dialog.findViewById(R.id.tv_rate_now).setOnClickListener(new RateNowClickListener(this, dialog));
        dialog.findViewById(R.id.tv_rate_toggle).setOnClickListener(new RateToggleClickListener(this, dialog));
        // The promoted app is offered only when the promotion server sent one.
        if (appList != null && appList.size() > 0) {
            ((TextView) dialog.findViewById(R.id.tv_app_name)).setText(appList.get(0).name);
            // Only the first app is used, even when the list holds more.
            Glide.with(this).load(appList.get(0).iconUrl).into((ImageView) dialog.findViewById(R.id.iv_app_icon));
            dialog.findViewById(R.id.ll_open_app).setOnClickListener(new OpenLinkClickListener(this, dialog));
        } else {
            // With the app row hidden, the rate options are the dialog's only choices.
            dialog.findViewById(R.id.ll_open_app).setVisibility(android.view.View.GONE);
        }
        dialog.show();
    }
}
