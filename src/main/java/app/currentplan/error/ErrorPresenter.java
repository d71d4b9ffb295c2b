package app.currentplan.error;

/** A presenter whose screen can show that loading failed. */
public interface ErrorPresenter {

    View getView();

    /** Tells the user that something went wrong, without details. */
    void showGenericError();

    interface View {
        void hideLoading();

        void showServerError();
    }
}
