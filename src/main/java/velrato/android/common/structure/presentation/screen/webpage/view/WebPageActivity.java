/*
 * Shows one web page in an in-app web view under a toolbar, taking the URL, title and two flags
 * from intent extras that Companion.createIntent writes. onCreate injects dependencies, sets up
 * the toolbar, navigation bar, web view and geolocation, then attaches itself to the presenter as
 * its view and loads the URL. Page-load and deeplink events from the web view go through Listener
 * to the presenter. The progress, deeplink and finish methods implemented here are this screen's
 * side of the WebPageView contract. An options item opens the same URL in an external browser
 * unless an extra or a URL parameter turns it off, and all views are found through a per-activity
 * lookup cache.
 */
package velrato.android.common.structure.presentation.screen.webpage.view;

import app.fit.common.structure.presentation.browser.BrowserNavigator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;

import app.data.common.ApiClientHelper;
import app.analytics.AnalyticsScreen;
import app.analytics.AnalyticsTracker;
import app.di.component.ActivityGraph;
import sync.elralor.download.AppComponentHolder;
import app.fit.common.structure.presentation.browser.BrowserLauncher;
import velrato.android.common.structure.presentation.base.BaseActivity;
import velrato.android.common.structure.presentation.permission.PermissionRequester;
import app.fit.common.structure.presentation.screen.webpage.presenter.WebPagePresenter;
import velrato.android.common.structure.presentation.widget.inappwebview.InAppWebViewClient;
import velrato.android.common.structure.presentation.widget.inappwebview.InAppWebViewImpl;
import velrato.android.common.structure.presentation.widget.inappwebview.WebViewContract;
import velrato.android.common.structure.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.virtuagym.pro.exerk.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Regex;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

public class WebPageActivity extends BaseActivity implements WebPageView {
    public BrowserNavigator browserNavigator;
    public static final Companion companion = new Companion(null);
    /**
     * Later steps in onCreate, the menu handler and onResume dereference presenter without a null
     * check, so it must be set once injectDependencies returns.
     */
    public WebPagePresenter presenter;
    public PermissionRequester permissionRequester;
    /**
     * Maps view ids to views found by _$_findCachedViewById; it is created lazily on the first
     * lookup.
     */
    public HashMap viewCache;

    /**
     * Forwards each web view callback unchanged to the presenter it was given at construction, so
     * the web view client never holds the activity itself.
     */
    public final class Listener implements WebViewContract.Listener {
        public WebPagePresenter presenter;

        public Listener(WebPagePresenter webPagePresenter) {
            this.presenter = webPagePresenter;
        }

        @Override
        public void onPageLoadStarted() {
            presenter.onPageLoadStarted();
        }

        @Override
        public void onPageLoadFinished() {
            presenter.onPageLoadFinished();
        }

        @Override
        public void onDeeplinkClicked(String url) {
            presenter.onDeeplinkClicked(url);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        // Uses true for every flag whose bit is set in mask (8: accept cookies, 0x10: allow open in browser).
        public static Intent createIntent$default(Companion companion, Context context, String url, String title, boolean acceptCookies, boolean allowOpenInBrowser, int mask) {
            // Example: mask 0x10 with acceptCookies false and allowOpenInBrowser false yields
            // acceptCookies false and allowOpenInBrowser true; mask 0x18 forces both to true, and
            // mask 0 passes both arguments through as given.
            return companion.createIntent(context, url, title, (mask & 8) != 0 ? true : acceptCookies, (mask & 0x10) != 0 ? true : allowOpenInBrowser);
        }

        public final Intent createIntent(Context context, String url, String title, boolean acceptCookies, boolean allowOpenInBrowser) {
            Intent intent = new Intent(context, (Class<?>) WebPageActivity.class);
            WebPageActivity.getExtraUrl();
            // These keys must match the literals read back in getUrl, initToolbar, initAppWebView
            // and isAllowedToShowOpenInBrowser.
            intent.putExtra("extra_url", url);
            WebPageActivity.getExtraTitle();
            intent.putExtra("extra_title", title);
            WebPageActivity.getExtraAcceptCookies();
            intent.putExtra("extra_accept_cookies", acceptCookies);
            WebPageActivity.getExtraAllowOpenInBrowser();
            intent.putExtra("extra_allow_open_in_browser", allowOpenInBrowser);
            return intent;
        }
    }

    public static final String getExtraAcceptCookies() {
        return "extra_accept_cookies";
    }

    public static final String getExtraAllowOpenInBrowser() {
        return "extra_allow_open_in_browser";
    }

    public static final String getExtraTitle() {
        return "extra_title";
    }

    public static final String getExtraUrl() {
        return "extra_url";
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A null result from findViewById is also stored, but a null read counts as a miss, so
        // that id is searched again on the next call.
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(viewId);
        this.viewCache.put(Integer.valueOf(viewId), findViewById);
        return findViewById;
    }

    /**
     * Public and non-final, so a subclass can supply a different client while keeping the same
     * listener wiring.
     */
    public InAppWebViewClient createInAppWebViewClient(Listener listener) {
        return new InAppWebViewClient(listener);
    }

    private void enableGeoLocationSupport() {
        ((InAppWebViewImpl) _$_findCachedViewById(R.id.in_app_web_view)).getSettings().setGeolocationEnabled(true);
        ((InAppWebViewImpl) _$_findCachedViewById(R.id.in_app_web_view)).setWebChromeClient(new WebPageChromeClient(this));
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish, including setResultAndFinish, so each exit slides out to the
        // right.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right);
    }

    public final PermissionRequester getPermissionRequester() {
        return this.permissionRequester;
    }

    @Override
    public String getUrl() {
        // Returns null when the intent has no URL extra.
        String stringExtra = getIntent().getStringExtra("extra_url");
        return stringExtra;
    }

    @Override
    public void hideProgressIndicator() {
        ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(R.id.progress_bar);
        AppComponentHolder.hide(progressBar);
    }

    private void initAppWebView() {
        ((InAppWebViewImpl) _$_findCachedViewById(R.id.in_app_web_view)).setAcceptCookies(getIntent().getBooleanExtra("extra_accept_cookies", true));
        InAppWebViewImpl inAppWebViewImpl = (InAppWebViewImpl) _$_findCachedViewById(R.id.in_app_web_view);
        WebPagePresenter webPagePresenter = this.presenter;
        // The Listener captures the presenter field as it is now, which is why injectDependencies
        // must run before this method.
        inAppWebViewImpl.setInAppWebViewClient(createInAppWebViewClient(new Listener(webPagePresenter)));
        InAppWebViewImpl webView = (InAppWebViewImpl) _$_findCachedViewById(R.id.in_app_web_view);
        AppComponentHolder.initView(webView);
    }

    private void initNavigationBar() {
        setNavigationBarColor(R.color.white);
    }

    private void initToolbar() {
        String stringExtra = getIntent().getStringExtra("extra_title");
        BrandAwareToolbar brandAwareToolbar = (BrandAwareToolbar) _$_findCachedViewById(R.id.toolbar);
        brandAwareToolbar.setTitle(stringExtra);
        setSupportActionBar((BrandAwareToolbar) _$_findCachedViewById(R.id.toolbar));
        displayCancel((BrandAwareToolbar) _$_findCachedViewById(R.id.toolbar));
    }

    public void injectDependencies() {
        ((ActivityGraph) AppComponentHolder.getApplicationComponent(this)).injectWebPage(this);
    }

    private boolean isAllowedToShowOpenInBrowser() {
        // Both conditions default to allowing the option: a missing extra reads as true, and a URL
        // without the parameter passes the regex check.
        boolean booleanExtra = getIntent().getBooleanExtra("extra_allow_open_in_browser", true);
        String decode;
        try {
            // Decoding first lets an encoded parameter count as well; for example
            // "?show_open_in_browser%3Dfalse" decodes to "?show_open_in_browser=false", the regex
            // matches, and the menu item is hidden.
            decode = URLDecoder.decode(getUrl(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported
            throw new IllegalStateException(e);
        }
        // The page itself can hide the browser option through a URL parameter
        boolean notDisabledByUrl = !new Regex("show_open_in_browser=(0|false)").containsMatchIn(decode);
        if (booleanExtra && notDisabledByUrl) {
            return true;
        }
        return false;
    }

    @Override
    public void loadWebPage(String url) {
        InAppWebViewImpl inAppWebViewImpl = (InAppWebViewImpl) _$_findCachedViewById(R.id.in_app_web_view);
        inAppWebViewImpl.loadUrl(url);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        // Configuration.ORIENTATION_LANDSCAPE is 2 and ORIENTATION_PORTRAIT is 1; any other value
        // leaves the window as it is.
        if (orientation == 2) {
            // Landscape: fullscreen without the action bar
            Window window = getWindow();
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(4);
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.hide();
            }
        } else if (orientation == 1) {
            // Portrait restores the status bar color, the action bar and the white navigation bar
            // that landscape mode hid or changed.
            setStatusBarColor();
            ActionBar supportActionBar2 = getSupportActionBar();
            if (supportActionBar2 != null) {
                supportActionBar2.show();
            }
            initNavigationBar();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any cached lookup, or findViewById finds nothing for the
        // toolbar, web view and progress bar.
        setContentView(R.layout.activity_web_page);
        injectDependencies();
        initToolbar();
        initNavigationBar();
        initAppWebView();
        enableGeoLocationSupport();
        // Attach this view to the presenter and load the requested page
        WebPagePresenter webPagePresenter = this.presenter;
        // The view is assigned before the first load so the presenter can call back into this
        // activity as soon as page events arrive.
        webPagePresenter.view = this;
        String url = getUrl();
        webPagePresenter.view.loadWebPage(url);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (!isAllowedToShowOpenInBrowser()) {
            // Returning false means no options menu is shown at all for this screen.
            return false;
        }
        getMenuInflater().inflate(R.menu.menu_webview_options, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != R.id.menu_open_in_browser) {
            // Every item other than open-in-browser goes to the base class.
            return super.onOptionsItemSelected(menuItem);
        } else {
            WebPagePresenter webPagePresenter = this.presenter;
            String url = getUrl();
            BrowserLauncher externalActionHandler = webPagePresenter.externalActionHandler;
            // Opens the URL from the intent, not the page the web view shows now, so links
            // followed inside the view are not carried over.
            BrowserLauncher.openUrlInBrowser(externalActionHandler.context, url);
            return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        WebPagePresenter webPagePresenter = this.presenter;
        AnalyticsTracker analyticsTracker = webPagePresenter.analyticsTracker;
        // Fires on every resume, so coming back from the external browser or a deeplink target
        // records the screen again.
        analyticsTracker.trackScreen(AnalyticsScreen.WEB_PAGE);
    }

    @Override
    public void setResultAndFinish() {
        // -1 is Activity.RESULT_OK, so the caller sees a successful result.
        setResult(-1);
        finish();
    }

    @Override
    public void showProgressIndicator() {
        ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(R.id.progress_bar);
        AppComponentHolder.show(progressBar);
    }

    @Override
    public void startDeeplinkIntent(String url) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            ApiClientHelper.logException(e);
        }
    }
}
