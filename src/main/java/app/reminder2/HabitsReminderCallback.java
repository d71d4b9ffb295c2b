/*
 * Decides which reminder to show from the list of enabled habits. A non-empty list goes to the
 * receiver's habit reminder interactor, and its reminder, if any, is shown as a notification. An
 * empty list hands over to the workout reminder instead.
 */
package app.reminder2;

import velrato.android.virtuagym.structure.domain.reminder.AlarmReceiver;

import app.habits.HabitReminderInteractor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class HabitsReminderCallback extends Lambda<Unit> implements Function1<List, Unit> {
        public final AlarmReceiver receiver;

        public HabitsReminderCallback(AlarmReceiver $receiver) {
            super(1);
            this.receiver = $receiver;
        }

        @Override
        public Unit invoke(List enabledHabits) {
            if (!enabledHabits.isEmpty()) {
                HabitReminderInteractor.HabitReminder reminder = this.receiver.getHabitReminderInteractor().getHabitReminder(enabledHabits);
                // A null reminder ends here silently; the workout fallback runs only for an empty
                // list, not for this case.
                if (reminder != null) {
                    this.receiver.sendHabitReminderNotification(reminder);
                }
            } else {
                AlarmReceiver.handleWorkoutReminderRequest(this.receiver);
            }
            return Unit.INSTANCE;
        }
    }
