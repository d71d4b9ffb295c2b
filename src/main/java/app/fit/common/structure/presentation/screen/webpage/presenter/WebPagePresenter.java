/*
 * Forwards page-load start and finish to show and hide the view's progress indicator, and passes
 * deeplink urls to the view unchanged. Every method dereferences view, so it must be assigned
 * before any callback arrives.
 */
package app.fit.common.structure.presentation.screen.webpage.presenter;

import app.analytics.AnalyticsTracker;
import app.fit.common.structure.presentation.browser.BrowserLauncher;
import app.fit.common.structure.presentation.string.StringHelper;
import velrato.android.common.structure.presentation.screen.webpage.view.WebPageView;

/**
 * Drives the in-app browser: shows progress while a page loads and hands deeplinks to the view.
 */
public class WebPagePresenter {
    public AnalyticsTracker analyticsTracker;
    public StringHelper stringHelper;
    public BrowserLauncher externalActionHandler;
    public WebPageView view;

    public void onPageLoadStarted() {
        view.showProgressIndicator();
    }

    public void onPageLoadFinished() {
        view.hideProgressIndicator();
    }

    public void onDeeplinkClicked(String url) {
        view.startDeeplinkIntent(url);
    }
}
