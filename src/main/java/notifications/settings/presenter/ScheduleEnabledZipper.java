/*
 * Combines the schedule-enabled flag and the loaded NotificationSettings into one Pair for
 * SettingsLoadedAction, whose first element picks the schedule-related view state. A null flag
 * fails the Kotlin not-null check, and null settings raise a NullPointerException through
 * throwNpe.
 */
package notifications.settings.presenter;

import app.model.settings.NotificationSettings;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Func2;

public final class ScheduleEnabledZipper<T1, T2, R> implements Func2<Boolean, NotificationSettings, Pair<? extends Boolean, ? extends NotificationSettings>> {
    public static final ScheduleEnabledZipper INSTANCE = new ScheduleEnabledZipper();

    @Override
    public Pair<? extends Boolean, ? extends NotificationSettings> call(Boolean bool, NotificationSettings notificationSettings) {
        Boolean scheduleEnabledInAnyClub = bool;
        NotificationSettings settings = notificationSettings;
        Intrinsics.checkExpressionValueIsNotNull(scheduleEnabledInAnyClub, "scheduleEnabledInAnyClub");
        if (settings != null) {
            return new Pair<>(scheduleEnabledInAnyClub, settings);
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
