/*
 * Error callback for loading notification settings: it clears the options, calls showSavedMessage
 * and hides the loader. It calls hideOptionsLoading only when the model still reports a device
 * registration. A null model field throws UninitializedPropertyAccessException after those view
 * calls have already run.
 */
package notifications.settings.presenter;

import notifications.settings.model.NotificationSettingsModel;
import app.privacy.settings.view.PrivacySettingsView;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

public final class SettingsLoadErrorHandler<T> implements Action1<Throwable> {
    public final NotificationSettingsPresenter presenter;

    public SettingsLoadErrorHandler(NotificationSettingsPresenter notificationSettingsPresenter) {
        this.presenter = notificationSettingsPresenter;
    }

    @Override
    public void call(Throwable throwable) {
        PrivacySettingsView view = NotificationSettingsPresenter.requireView(this.presenter);
        view.clearOptions();
        view.showSavedMessage();
        view.hideLoader();
        NotificationSettingsModel notificationSettingsModel = this.presenter.model;
        if (notificationSettingsModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        } else if (notificationSettingsModel.hasDeviceRegistration()) {
            NotificationSettingsPresenter.requireView(this.presenter).hideOptionsLoading();
        }
    }
}
