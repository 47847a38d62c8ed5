/*
 * Loads a single page into a WebView: the address comes from the saved setting, falling back to
 * the bundled string resource, and PolicyWebViewClient receives the page events.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the privacy policy page. Its address is the "privacy_policy_url" setting, by default the
 * page bundled in the assets.
 */
public class Privacy_policy extends Activity {

    WebView webView;
    String policyUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy);
        policyUrl = getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getString("privacy_policy_url", getString(R.string.privacy_policy_url));
        webView = (WebView) findViewById(R.id.policy_webview);
        // The client is set before loadUrl, so the first page load goes through it too.
        webView.setWebViewClient(new PolicyWebViewClient(this));
        webView.loadUrl(policyUrl);
    }
}
