package app.common.base.domain.model.time;

import java.util.concurrent.TimeUnit;

/**
 * A length of time, kept in milliseconds. {@link #round} changes it in place.
 */
public final class Duration {

    private long millis;

    public Duration(long value, TimeUnit unit) {
        this.millis = unit.toMillis(value);
    }

    public long getMillis() {
        return millis;
    }

    public int getSeconds() {
        return (int) TimeUnit.MILLISECONDS.toSeconds(millis);
    }

    public int inSeconds() {
        return getSeconds();
    }

    /** Whole seconds, the unit the API and the database keep durations in. */
    public int getValue() {
        return getSeconds();
    }

    public int getMinutes() {
        return (int) TimeUnit.MILLISECONDS.toMinutes(millis);
    }

    public int getInMinutes() {
        return getMinutes();
    }

    /**
     * Rounds to whole minutes; from {@code thresholdMinutes} on, to the nearest multiple of
     * {@code stepMinutes}. For example 37 min with (15, 5) becomes 35, 9.6 min becomes 10.
     */
    public void round(int thresholdMinutes, int stepMinutes) {
        long minutes = Math.round(millis / 60000.0);
        if (minutes >= thresholdMinutes && stepMinutes > 0) {
            minutes = Math.round(minutes / (double) stepMinutes) * stepMinutes;
        }
        millis = TimeUnit.MINUTES.toMillis(minutes);
    }
}
