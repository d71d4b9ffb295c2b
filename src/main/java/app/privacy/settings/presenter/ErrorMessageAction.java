package app.privacy.settings.presenter;

public final class ErrorMessageAction<T> implements k2.r.b<Throwable> {
    public final UserPrivacySettingsPresenter presenter;

    public ErrorMessageAction(UserPrivacySettingsPresenter userPrivacySettingsPresenter) {
        this.presenter = userPrivacySettingsPresenter;
    }

    @Override // k2.r.b
    public void call(Throwable th) {
        Throwable th2 = th;
        this.presenter.getView().showSaveFailed();
        UserPrivacySettingsPresenter.UserPrivacySettingsView view = this.presenter.getView();
        String message = th2.getMessage();
        if (message == null) {
            message = "";
        }
        view.showError(message);
    }
}
