package app.progress.overview.presenter;

/**
 * The progress overview's two pages: the metrics, and the body composition second.
 */
public class ProgressOverviewPresenter {
    public boolean secondPage;
    public View view;

    public interface View {
        void showFirstPage();

        void showSecondPage();

        /** Reloads the page at the position (0 metrics, 1 body composition). */
        void refreshPage(int position);
    }

    public void onViewCreated(View view) {
        this.view = view;
    }

    /** Reloads the page on show. */
    public void refresh() {
        view.refreshPage(secondPage ? 1 : 0);
    }
}
