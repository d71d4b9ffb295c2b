package velrato.android.common.structure.presentation.screen.webpage.view;

/**
 * The in-app browser screen as its presenter sees it.
 */
public interface WebPageView {
    String getUrl();

    void loadWebPage(String url);

    void showProgressIndicator();

    void hideProgressIndicator();

    void startDeeplinkIntent(String url);

    void setResultAndFinish();
}
