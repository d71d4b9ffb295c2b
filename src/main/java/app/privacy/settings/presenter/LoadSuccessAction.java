/*
 * Rx success callback that ignores the response, tells the view the settings were saved, and then
 * hides the loader.
 */
package app.privacy.settings.presenter;

import app.api.response.ApiResponse;

public final class LoadSuccessAction<T> implements rx.functions.Action1<ApiResponse> {
    public final UserPrivacySettingsPresenter presenter;

    public LoadSuccessAction(UserPrivacySettingsPresenter userPrivacySettingsPresenter) {
        this.presenter = userPrivacySettingsPresenter;
    }

    @Override // rx.functions.Action1
    public void call(ApiResponse apiResponse) {
        // The saved notice is shown before the loader is hidden.
        this.presenter.getView().showSaved();
        this.presenter.getView().hideLoader();
    }
}
