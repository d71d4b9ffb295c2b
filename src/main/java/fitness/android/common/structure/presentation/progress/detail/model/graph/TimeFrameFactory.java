/*
 * Builds the graph periods, each ending at the end of today. Every start except all-time comes
 * from back(), and all-time starts at epoch millisecond zero.
 */
package fitness.android.common.structure.presentation.progress.detail.model.graph;

import app.data.common.time.Timestamp;
import velrato.android.common.structure.domain.UserDetails;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The periods a progress graph can show, each ending today: the last week, month, three months,
 * year and all time.
 */
public class TimeFrameFactory {

    public UserDetails userDetails;

    public List<TimeFrame> createTimeFrames() {
        Timestamp end = Timestamp.today().getEndOfDay();
        List<TimeFrame> timeFrames = new ArrayList<>();
        // Six days back plus today makes seven: on a Wednesday the week starts at the previous
        // Thursday's start.
        timeFrames.add(new TimeFrame("1W", back(Calendar.DAY_OF_YEAR, 6), end));
        timeFrames.add(new TimeFrame("1M", back(Calendar.MONTH, 1), end));
        timeFrames.add(new TimeFrame("3M", back(Calendar.MONTH, 3), end));
        timeFrames.add(new TimeFrame("1Y", back(Calendar.YEAR, 1), end));
        timeFrames.add(new TimeFrame("All", Timestamp.fromMillis(0L), end));
        return timeFrames;
    }

    /**
     * Calendar.add clamps the day of month, so a month back from 31 March lands on February's last
     * day; the result is then moved to that day's start.
     */
    private static Timestamp back(int field, int amount) {
        Calendar calendar = Timestamp.today().toCalendar();
        calendar.add(field, -amount);
        return Timestamp.fromMillis(calendar.getTimeInMillis()).getStartOfDay();
    }
}
