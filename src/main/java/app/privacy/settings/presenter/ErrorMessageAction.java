/*
 * Rx error callback that tells the presenter's view the save failed and then shows the throwable's
 * message as an error.
 */
package app.privacy.settings.presenter;

public final class ErrorMessageAction<T> implements rx.functions.Action1<Throwable> {
    public final UserPrivacySettingsPresenter presenter;

    public ErrorMessageAction(UserPrivacySettingsPresenter userPrivacySettingsPresenter) {
        this.presenter = userPrivacySettingsPresenter;
    }

    @Override // rx.functions.Action1
    public void call(Throwable th) {
        Throwable th2 = th;
        // The view always gets the save-failed notice first, then the error text.
        this.presenter.getView().showSaveFailed();
        UserPrivacySettingsPresenter.UserPrivacySettingsView view = this.presenter.getView();
        String message = th2.getMessage();
        // A throwable may carry no message, so an empty string is passed and showError never
        // receives null.
        if (message == null) {
            message = "";
        }
        view.showError(message);
    }
}
