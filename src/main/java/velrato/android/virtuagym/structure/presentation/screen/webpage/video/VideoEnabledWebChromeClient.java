/*
 * Moves a page's full-screen video in and out of the activity's layout. WebView calls
 * onShowCustomView with the video's view and a callback; the client hides the normal layout, adds
 * the view to the video container and records that state, and onHideCustomView undoes those steps
 * and tells WebView through the stored callback. The optional listener hears each switch, and the
 * loading view, when one was given, serves as the video's progress view.
 */
package velrato.android.virtuagym.structure.presentation.screen.webpage.video;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

/**
 * Shows a page's video full screen: when the page asks for it, the page's layout is hidden and the
 * video view goes into the video layout; back or the page's own control brings the page back.
 */
public class VideoEnabledWebChromeClient extends WebChromeClient {

    /** Told when the video enters or leaves full screen. */
    public interface ToggledFullscreenCallback {
        void toggledFullscreen(boolean fullscreen);
    }

    public final View activityNonVideoView;
    public final ViewGroup activityVideoView;
    public final View loadingView;
    public final VideoEnabledWebView webView;
    /**
     * True from a shown custom view until it is hidden; while false, onHideCustomView returns at
     * once, so a repeated hide changes nothing.
     */
    public boolean isVideoFullscreen;
    public ToggledFullscreenCallback videoChromeListener;
    private FrameLayout videoViewContainer;
    private CustomViewCallback videoViewCallback;

    public VideoEnabledWebChromeClient(View activityNonVideoView, ViewGroup activityVideoView, View loadingView, VideoEnabledWebView webView) {
        this.activityNonVideoView = activityNonVideoView;
        this.activityVideoView = activityVideoView;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Only a FrameLayout custom view is taken; any other view is ignored, the page stays
        // visible and the callback is not stored.
        if (!(view instanceof FrameLayout)) {
            return;
        }
        isVideoFullscreen = true;
        videoViewContainer = (FrameLayout) view;
        videoViewCallback = callback;
        // INVISIBLE rather than GONE keeps the page's place in the layout while the video covers
        // it.
        activityNonVideoView.setVisibility(View.INVISIBLE);
        activityVideoView.addView(videoViewContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activityVideoView.setVisibility(View.VISIBLE);
        if (videoChromeListener != null) {
            videoChromeListener.toggledFullscreen(true);
        }
    }

    @Override
    public void onHideCustomView() {
        if (!isVideoFullscreen) {
            return;
        }
        activityVideoView.setVisibility(View.INVISIBLE);
        activityVideoView.removeView(videoViewContainer);
        activityNonVideoView.setVisibility(View.VISIBLE);
        // Tells WebView the custom view has been hidden; the state is then cleared so a later show
        // starts from nothing.
        if (videoViewCallback != null) {
            videoViewCallback.onCustomViewHidden();
        }
        isVideoFullscreen = false;
        videoViewContainer = null;
        videoViewCallback = null;
        if (videoChromeListener != null) {
            videoChromeListener.toggledFullscreen(false);
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        // Without a loading view the platform's default progress view is used.
        if (loadingView == null) {
            return super.getVideoLoadingProgressView();
        }
        loadingView.setVisibility(View.VISIBLE);
        return loadingView;
    }
}
