/*
 * Kotlin one-argument function that ignores its argument and updates the view according to the
 * enabled flag fixed at construction. When true it calls showRetry then showDone; when false it
 * calls showSavedMessage then hideLoader, the same pairs SettingsLoadedAction uses for a present
 * or absent device registration.
 */
package notifications.settings.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ScheduleToggleAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final NotificationSettingsPresenter presenter;
    public final boolean enabled;

    public ScheduleToggleAction(NotificationSettingsPresenter notificationSettingsPresenter, boolean enabled) {
        super(1);
        this.presenter = notificationSettingsPresenter;
        this.enabled = enabled;
    }

    @Override
    public Unit invoke(Object obj) {
        if (this.enabled) {
            NotificationSettingsPresenter.requireView(this.presenter).showRetry();
            NotificationSettingsPresenter.requireView(this.presenter).showDone();
        } else {
            NotificationSettingsPresenter.requireView(this.presenter).showSavedMessage();
            NotificationSettingsPresenter.requireView(this.presenter).hideLoader();
        }
        return Unit.INSTANCE;
    }
}
