package velrato.android.common.structure.presentation.widget.inappwebview;

/**
 * What an in-app web view reports back to the screen that shows it.
 */
public interface WebViewContract {

    interface Listener {
        /** A page has started loading. */
        void onPageLoadStarted();

        /** The page has finished loading. */
        void onPageLoadFinished();

        /** The page asked to open a link that is not http(s), such as an app deeplink. */
        void onDeeplinkClicked(String url);
    }
}
