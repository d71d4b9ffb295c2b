package app.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.component.ComponentImpl;
import app.player.injection.DependencyFactory;
import sync.elralor.download.AppComponentHolder;

/**
 * Alarms do not survive a reboot: sets the workout, daily summary and booked-class reminders
 * again. Enabled by {@link ReminderNotificationController} once a class reminder is set.
 */
public final class ReminderBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            return;
        }
        ComponentImpl component = (ComponentImpl) DependencyFactory.getComponent(context.getApplicationContext());
        ReminderNotificationController controller = component.getReminderNotificationController();
        controller.scheduleWorkoutReminders();
        controller.scheduleDailySummaryReminders();
        AppComponentHolder.subscribe(controller.rescheduleBookedEventReminders());
    }
}
