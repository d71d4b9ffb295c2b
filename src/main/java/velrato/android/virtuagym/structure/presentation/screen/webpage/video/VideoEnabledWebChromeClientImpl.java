package velrato.android.virtuagym.structure.presentation.screen.webpage.video;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/** The video screen's chrome client: the page's progress view is the screen's loading view. */
public class VideoEnabledWebChromeClientImpl extends VideoEnabledWebChromeClient {

    public final Activity activity;
    public final View progressView;

    public VideoEnabledWebChromeClientImpl(Activity activity, View progressView, View activityNonVideoView,
                                           ViewGroup activityVideoView, View loadingView, VideoEnabledWebView webView) {
        super(activityNonVideoView, activityVideoView, loadingView, webView);
        this.activity = activity;
        this.progressView = progressView;
    }

    @Override
    public void onProgressChanged(android.webkit.WebView view, int newProgress) {
        // the loading view shows until the page has loaded
        progressView.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }
}
