package app.privacy.settings.presenter;

public final class ErrorLogAction<T> implements k2.r.b<Throwable> {
    public final UserPrivacySettingsPresenter presenter;

    public ErrorLogAction(UserPrivacySettingsPresenter userPrivacySettingsPresenter) {
        this.presenter = userPrivacySettingsPresenter;
    }

    @Override // k2.r.b
    public void call(Throwable th) {
        UserPrivacySettingsPresenter.handleLoadFailure(this.presenter);
    }
}
