/*
 * Turns a day's activity list into a daily summary notification. It counts the entries marked
 * active and sums their energy in kcal. It then asks AlarmReceiver to send a notification with
 * both numbers, or only logs to Crashlytics when nothing was active.
 */
package app.reminder2;

import com.crashlytics.android.Crashlytics;

import app.common.base.domain.data.common.Calories;
import app.activity.db.Activity2;
import velrato.android.virtuagym.structure.domain.reminder.AlarmReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class DailySummaryCallback extends Lambda<Unit> implements Function1<List<? extends Activity2>, Unit> {
        public final AlarmReceiver receiver;

        public DailySummaryCallback(AlarmReceiver $receiver) {
            super(1);
            this.receiver = $receiver;
        }

        @Override
        public Unit invoke(List<? extends Activity2> activities) {
            int kcalBurned = 0;
            int activitiesDone = 0;
            for (Activity2 activity : activities) {
                // Inactive entries are skipped entirely, e.g. three entries with two active at 120
                // and 80 kcal give 200 kcal and 2 activities.
                if (activity.active) {
                    activitiesDone++;
                    Calories calories = activity.energy;
                    // An active entry without energy aborts the whole summary with a
                    // NullPointerException, so neither the notification nor the log happens.
                    if (calories == null) {
                        throw new NullPointerException();
                    }
                    kcalBurned += calories.value;
                }
            }
            if (activitiesDone > 0) {
                AlarmReceiver.sendDailySummaryNotification(this.receiver, kcalBurned, activitiesDone);
            } else {
                Crashlytics.log("handleDailySummaryReminderRequest: no activities done!");
            }
            return Unit.INSTANCE;
        }
    }
