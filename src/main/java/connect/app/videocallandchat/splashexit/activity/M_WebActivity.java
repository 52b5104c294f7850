package connect.app.videocallandchat.splashexit.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import connect.app.videocallandchat.R;
import util.NetworkUtils;

/**
 * Shows the policy page that the promotion server named.
 */
public class M_WebActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_web);
        webView = findViewById(R.id.web_view);
        // Links inside the policy page stay in this screen.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(NetworkUtils.policyUrl);
    }
}
