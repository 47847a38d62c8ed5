/*
 * WebView client for Privacy_policy that loads each requested link in the same WebView and returns
 * true to show it handled the request.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PolicyWebViewClient extends WebViewClient {
    final Privacy_policy policy;

    PolicyWebViewClient(Privacy_policy privacyPolicy) {
        this.policy = privacyPolicy;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
