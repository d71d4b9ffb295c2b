/*
 * Enumerates the allowed lead times for joined-event reminders, each pairing a duration in seconds
 * with a string resource for its label. A static lookup map built once from values() turns a
 * stored seconds value back into a constant through Companion.fromTimeInSeconds.
 * toDisplayableString renders the label by dividing the seconds into the unit that its resource
 * formats.
 */
package notifications.settings.model;

import android.content.Context;

import velrato.android.virtuagym.pro.exerk.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public enum ReminderInAdvance {
    FIVE_MINUTES(300, R.string.x_minutes_before_class),
    FIFTEEN_MINUTES(900, R.string.x_minutes_before_class),
    THIRTY_MINUTES(1800, R.string.x_minutes_before_class),
    ONE_HOUR(3600, R.string.x_hour_before_class),
    ONE_DAY(86400, R.string.x_day_before_class);
    
    public static final Companion Companion = new Companion(null);
    public static final Map<Long, ReminderInAdvance> map;
    public final int nameResId;
    public final long timeInSeconds;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Returns null for any seconds value that is not one of the five listed durations, e.g.
         * 600.
         */
        public final ReminderInAdvance fromTimeInSeconds(long timeInSeconds) {
            return (ReminderInAdvance) ReminderInAdvance.map.get(Long.valueOf(timeInSeconds));
        }
    }

    static {
        ReminderInAdvance[] values = values();
        // mapCapacity sizes the map for the number of constants, and any result below 16 is raised
        // to 16.
        int capacity = MapsKt.mapCapacity(values.length);
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (ReminderInAdvance reminderInAdvance : values) {
            // Keys are the seconds values, so each constant gets its own entry only while
            // durations stay distinct; a repeated duration would let the later constant replace
            // the earlier one.
            linkedHashMap.put(Long.valueOf(reminderInAdvance.timeInSeconds), reminderInAdvance);
        }
        map = linkedHashMap;
    }

    private ReminderInAdvance(long timeInSeconds, int nameResId) {
        this.timeInSeconds = timeInSeconds;
        this.nameResId = nameResId;
    }

    public final int getNameResId() {
        return this.nameResId;
    }

    public final long getTimeInSeconds() {
        return this.timeInSeconds;
    }

    public final String toDisplayableString(Context context) {
        String str;
        Intrinsics.checkParameterIsNotNull(context, "context");
        switch (this) {
            case FIVE_MINUTES:
            case FIFTEEN_MINUTES:
            case THIRTY_MINUTES:
                // The shared minutes string receives the count in minutes, e.g. 1800 / 60 = 30 for
                // THIRTY_MINUTES.
                str = context.getString(this.nameResId, Long.valueOf(this.timeInSeconds / 60));
                break;
            case ONE_HOUR:
                // 3600 / 3600 passes 1 to the hour string.
                str = context.getString(this.nameResId, Long.valueOf(this.timeInSeconds / ((long) 3600)));
                break;
            case ONE_DAY:
                // 86400 / 86400 passes 1 to the day string.
                str = context.getString(this.nameResId, Long.valueOf(this.timeInSeconds / ((long) 86400)));
                break;
            default:
                // Only reachable if a constant is added without a matching case.
                throw new NoWhenBranchMatchedException();
        }
        Intrinsics.checkExpressionValueIsNotNull(str, "when (this) {\n          …imeInSeconds/86400)\n    }");
        return str;
    }
}
