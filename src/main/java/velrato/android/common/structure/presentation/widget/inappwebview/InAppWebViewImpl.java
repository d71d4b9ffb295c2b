/*
 * A WebView with the platform constructors, plus helpers that set its client and its cookie
 * policy.
 */
package velrato.android.common.structure.presentation.widget.inappwebview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebView;

/**
 * The web view of the in-app browser.
 */
public class InAppWebViewImpl extends WebView {

    public InAppWebViewImpl(Context context) {
        super(context);
    }

    public InAppWebViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InAppWebViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Whether this view keeps cookies, its own and third-party ones. */
    public void setAcceptCookies(boolean acceptCookies) {
        // CookieManager is shared by the whole app, so the first-party setting affects every web
        // view, while the third-party setting applies to this view only.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(acceptCookies);
        cookieManager.setAcceptThirdPartyCookies(this, acceptCookies);
    }

    /**
     * Typed setter, so only an InAppWebViewClient can be passed here.
     */
    public void setInAppWebViewClient(InAppWebViewClient client) {
        setWebViewClient(client);
    }
}
