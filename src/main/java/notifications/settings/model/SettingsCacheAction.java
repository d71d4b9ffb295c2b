/*
 * Stores each NotificationSettings passing through an Rx map step into the model's
 * notificationSettings field and returns it unchanged, so later setSetting calls edit that cached
 * object.
 */
package notifications.settings.model;

import app.model.settings.NotificationSettings;
import rx.functions.Func1;

public final class SettingsCacheAction<T, R> implements Func1<T, R> {
    public final NotificationSettingsModel model;

    public SettingsCacheAction(NotificationSettingsModel notificationSettingsModel) {
        this.model = notificationSettingsModel;
    }

    @Override
    public final Object call(Object obj) {
        NotificationSettings notificationSettings = (NotificationSettings) obj;
        this.model.notificationSettings = notificationSettings;
        return notificationSettings;
    }
}
