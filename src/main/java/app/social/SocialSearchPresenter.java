package app.social;

/**
 * Presenter of a social search screen's search bar: each query typed goes out on the
 * {@link SocialSearchBus} to the result pages.
 */
public class SocialSearchPresenter {

    public SocialSearchBus searchBus = new SocialSearchBus();

    public void onSearchQueryChanged(String query) {
        searchBus.publish(query == null ? "" : query.trim());
    }
}
