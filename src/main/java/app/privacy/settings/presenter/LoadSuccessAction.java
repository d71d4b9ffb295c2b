package app.privacy.settings.presenter;

import app.api.ApiResponse;

public final class LoadSuccessAction<T> implements k2.r.b<ApiResponse> {
    public final UserPrivacySettingsPresenter presenter;

    public LoadSuccessAction(UserPrivacySettingsPresenter userPrivacySettingsPresenter) {
        this.presenter = userPrivacySettingsPresenter;
    }

    @Override // k2.r.b
    public void call(ApiResponse apiResponse) {
        this.presenter.getView().showSaveFailed();
        this.presenter.getView().showLoader();
    }
}
