/*
 * Reports page start and finish to the listener and decides each navigation by URL scheme: http
 * and https load in the web view, and anything else, a missing scheme included, goes to
 * onDeeplinkClicked and is not loaded.
 */
package velrato.android.common.structure.presentation.widget.inappwebview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps http(s) navigation inside the web view and hands any other scheme to the listener.
 */
public class InAppWebViewClient extends WebViewClient {
    public final WebViewContract.Listener listener;

    public InAppWebViewClient(WebViewContract.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        listener.onPageLoadStarted();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        listener.onPageLoadFinished();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleUrl(request.getUrl());
    }

    /**
     * The older string form, used by platform versions before the request form; both forms share
     * handleUrl.
     */
    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleUrl(Uri.parse(url));
    }

    private boolean handleUrl(Uri uri) {
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            // false lets the web view load the page itself.
            return false;
        }
        listener.onDeeplinkClicked(uri.toString());
        // true keeps the web view from loading it.
        return true;
    }
}
