/*
 * Provider that looks up the notification system service from the AppModule's context each time
 * get runs, and casts the result to NotificationManager.
 */
package app.di.module;

import android.app.NotificationManager;
import android.content.Context;

import javax.inject.Provider;

/**
 * Provides the notification manager of the application context.
 */
public final class NotificationManagerModule implements Provider<NotificationManager> {

    public final AppModule module;

    public NotificationManagerModule(AppModule module) {
        this.module = module;
    }

    @Override
    public NotificationManager get() {
        return (NotificationManager) module.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
