/*
 * Shows a booked-class reminder when invoked with true. It reads the event time, name, guid and
 * club id from the receiver's intent extras. It formats the time using the device's 12/24-hour
 * setting and picks long- or short-notice text. It then shows a notification that opens the
 * event's detail screen, and schedules the next booked-event reminder.
 */
package app.reminder2;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;

import app.data.common.time.Timestamp;
import velrato.android.common.structure.domain.notification.NotificationType;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.domain.reminder.AlarmReceiver;
import velrato.android.virtuagym.structure.presentation.screen.schedule.detail.view.ScheduleEventDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReminderNotificationCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
        public final AlarmReceiver receiver;

        public ReminderNotificationCallback(AlarmReceiver $receiver) {
            super(1);
            this.receiver = $receiver;
        }

        @Override
        public Unit invoke(Boolean enabled) {
            // Unboxing means a null Boolean throws here; false does nothing.
            if (enabled) {
                String notificationText;
                // A missing timestamp extra becomes 0 seconds, and a missing club id below becomes
                // 1.
                Timestamp scheduledTimestamp = Timestamp.fromSeconds(AlarmReceiver.getIntent(this.receiver).getLongExtra("event_timestamp_seconds", 0));
                String className = AlarmReceiver.getIntent(this.receiver).getStringExtra("event_name");
                String guid = AlarmReceiver.getIntent(this.receiver).getStringExtra("event_guid");
                long clubId = AlarmReceiver.getIntent(this.receiver).getLongExtra("event_club_id", 1);

                String formattedTimestamp = DateFormat.getTimeFormat(AlarmReceiver.getContext(this.receiver)).format(scheduledTimestamp.toDate());
                String notificationHeader = AlarmReceiver.getContext(this.receiver).getString(R.string.notification_reminder_workout, className);
                // The two strings take their arguments in opposite order: long notice gets name
                // then time, short notice gets time then name, matching each resource's
                // placeholders.
                if (scheduledTimestamp.needsLongNotice()) {
                    notificationText = AlarmReceiver.getContext(this.receiver).getString(R.string.class_reminder_long_notice, className, formattedTimestamp);
                } else {
                    notificationText = AlarmReceiver.getContext(this.receiver).getString(R.string.class_reminder_short_notice, formattedTimestamp, className);
                }
                ScheduleEventDetailActivity.Companion intentFactory = ScheduleEventDetailActivity.Companion;
                Context context = AlarmReceiver.getContext(this.receiver);
                // Without a guid no detail intent can be built; the texts are already formatted,
                // but a NullPointerException is thrown and nothing is shown or scheduled.
                if (guid != null) {
                    Intent detailsIntent = intentFactory.createIntent(context, guid, clubId);
                    AlarmReceiver alarmReceiver = this.receiver;
                    alarmReceiver.showNotification(AlarmReceiver.getContext(alarmReceiver), detailsIntent, notificationHeader, notificationText, 192673, NotificationType.CLASS_REMINDER);
                    // The next lookup starts 10 seconds after this event's time, e.g. an event at
                    // 1000 s passes 1010 s.
                    this.receiver.getReminderNotificationController().scheduleUpcomingBookedEventReminder(Timestamp.fromSeconds(scheduledTimestamp.getSeconds() + 10)).subscribe();
                    return Unit.INSTANCE;
                }
                throw new NullPointerException();
            }
            return Unit.INSTANCE;
        }
    }
