/*
 * Rx error callback that drops the throwable and sends every failure to the presenter's static
 * load-failure handler.
 */
package app.privacy.settings.presenter;

public final class ErrorLogAction<T> implements rx.functions.Action1<Throwable> {
    public final UserPrivacySettingsPresenter presenter;

    public ErrorLogAction(UserPrivacySettingsPresenter userPrivacySettingsPresenter) {
        this.presenter = userPrivacySettingsPresenter;
    }

    @Override // rx.functions.Action1
    public void call(Throwable th) {
        // The throwable is not passed on, so its details end here.
        UserPrivacySettingsPresenter.handleLoadFailure(this.presenter);
    }
}
