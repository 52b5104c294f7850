package base;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Sets the layout from getLayoutId(). Screens are full screen unless isFeatureEnabled() says
 * otherwise, as the call screens are.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract int getLayoutId();

    public boolean isFeatureEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFeatureEnabled()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(getLayoutId());
    }
}
