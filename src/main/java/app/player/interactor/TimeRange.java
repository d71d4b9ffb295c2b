/*
 * Holds the start and end values of one range that findActivities passes to the repository query.
 */
package app.player.interactor;

public final class TimeRange {
    public final long end;
    public final long start;

    public TimeRange(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
