package app.data.common.time;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * A point in time, kept in milliseconds. The API sends seconds, the database keeps milliseconds.
 * Day and week bounds use the device time zone.
 */
public final class Timestamp implements Comparable<Timestamp>, java.io.Serializable {

    /** A class that starts within this many hours gets the short reminder text. */
    private static final long LONG_NOTICE_HOURS = 2;

    private final long millis;

    public Timestamp(long value, TimeUnit unit) {
        this.millis = unit.toMillis(value);
    }

    public static Timestamp now() {
        return new Timestamp(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    public static Timestamp today() {
        return now().getStartOfDay();
    }

    public static Timestamp of(long seconds) {
        return fromSeconds(seconds);
    }

    public static Timestamp fromSeconds(long seconds) {
        return new Timestamp(seconds, TimeUnit.SECONDS);
    }

    public static Timestamp fromMillis(long millis) {
        return new Timestamp(millis, TimeUnit.MILLISECONDS);
    }

    public static Timestamp fromApiValue(long seconds) {
        return fromSeconds(seconds);
    }

    public static Timestamp fromDatabaseValue(long millis) {
        return fromMillis(millis);
    }

    /** Reads the text written by {@link #asString()}; null, empty or bad text gives time 0. */
    public static Timestamp fromString(@Nullable String value) {
        if (value == null || value.trim().isEmpty()) {
            return fromMillis(0);
        }
        try {
            return fromMillis(Long.parseLong(value.trim()));
        } catch (NumberFormatException e) {
            return fromMillis(0);
        }
    }

    public long getMillis() {
        return millis;
    }

    public long toMillis() {
        return millis;
    }

    public long getTime() {
        return millis;
    }

    public long getSeconds() {
        return TimeUnit.MILLISECONDS.toSeconds(millis);
    }

    public long getTimeInSeconds() {
        return getSeconds();
    }

    /** The value sent as sync_from and similar query fields: seconds. */
    public long getValue() {
        return getSeconds();
    }

    public long getDatabaseValue() {
        return millis;
    }

    public String asString() {
        return String.valueOf(millis);
    }

    /** Seconds as text, the form the API takes in query parameters. */
    public String format() {
        return String.valueOf(getSeconds());
    }

    public Date toDate() {
        return new Date(millis);
    }

    public Date getDate() {
        return toDate();
    }

    public Calendar toCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    /** Drops the milliseconds below a whole second, as the API keeps whole seconds only. */
    public Timestamp normalized() {
        return fromSeconds(getSeconds());
    }

    public Timestamp getStartOfDay() {
        Calendar calendar = toCalendar();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return fromMillis(calendar.getTimeInMillis());
    }

    public Timestamp getEndOfDay() {
        Calendar calendar = toCalendar();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return fromMillis(calendar.getTimeInMillis());
    }

    /** The last moment of this week; weeks start on the locale's first day. */
    public Timestamp getEndOfWeek() {
        Calendar calendar = getStartOfDay().toCalendar();
        while (calendar.get(Calendar.DAY_OF_WEEK) != calendar.getFirstDayOfWeek()) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        calendar.add(Calendar.DAY_OF_MONTH, 7);
        return fromMillis(calendar.getTimeInMillis() - 1);
    }

    public int getYear() {
        return toCalendar().get(Calendar.YEAR);
    }

    /** The day of the week as Calendar numbers it (Sunday 1 to Saturday 7). */
    public int getDayOfWeek() {
        return toCalendar().get(Calendar.DAY_OF_WEEK);
    }

    public boolean isBefore(Timestamp other) {
        return millis < other.millis;
    }

    public boolean isAfter(Timestamp other) {
        return millis > other.millis;
    }

    public boolean isSameOrAfter(Timestamp other) {
        return millis >= other.millis;
    }

    public boolean isSameDay(Timestamp other) {
        return getStartOfDay().millis == other.getStartOfDay().millis;
    }

    public boolean isToday() {
        return isSameDay(now());
    }

    public boolean isYesterday() {
        Calendar calendar = now().toCalendar();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return isSameDay(fromMillis(calendar.getTimeInMillis()));
    }

    public boolean isCurrentYear() {
        return getYear() == now().getYear();
    }

    public boolean isInCurrentWeek() {
        Timestamp endOfWeek = now().getEndOfWeek();
        Calendar start = fromMillis(endOfWeek.millis + 1).toCalendar();
        start.add(Calendar.DAY_OF_MONTH, -7);
        return millis >= start.getTimeInMillis() && millis <= endOfWeek.millis;
    }

    /** True when this moment is more than two hours from now, so a reminder names the time in full. */
    public boolean needsLongNotice() {
        return millis - System.currentTimeMillis() > TimeUnit.HOURS.toMillis(LONG_NOTICE_HOURS);
    }

    @Override
    public int compareTo(@NonNull Timestamp other) {
        return Long.compare(millis, other.millis);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Timestamp && ((Timestamp) o).millis == millis;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(millis);
    }

    @Override
    public String toString() {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        return format.format(toDate());
    }
}
