/*
 * Groups a flat list of per-day opening entries into periods and turns today's period into a
 * one-line status: open till, open at, closed since, open 24 hours, or closed. The constructor
 * folds an entry into the previous period when both have the same day, so one period can hold
 * several time ranges. getOpeningHoursForToday maps the current weekday to Monday-first numbering,
 * finds the first period for that day and walks its ranges in order. Times are printed in 24-hour
 * or 12-hour style according to the device setting.
 */
package club.dormerex;

import android.content.res.Resources;
import android.text.format.DateFormat;

import app.core.AppInfo;
import club.nordario.ClubNordaRio;
import club.nordario.ClubNordaRio.TimeRange;
import velrato.android.virtuagym.pro.exerk.R;

import velrato.android.common.structure.domain.api.club.jsonmodel.ClubNordaRioJsonModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public class OpeningHours {
    /**
     * Holds periods in input order; getOpeningPeriods returns this same list, so callers share it
     * rather than getting a copy.
     */
    public List<ClubNordaRio> mOpeningPeriods = new ArrayList<>();
    public Resources mResources = AppInfo.context.getResources();

    /**
     * A null list leaves no periods. Example: entries (1, 08:00-12:00), (1, 14:00-20:00), (2,
     * 09:00-17:00) give two periods, the first with two ranges.
     */
    public OpeningHours(List<ClubNordaRioJsonModel> list) {
        if (list != null) {
            int i = 0;
            while (i < list.size()) {
                ClubNordaRioJsonModel clubNordaRioJsonModel = list.get(i);
                int day = clubNordaRioJsonModel.day;
                String start = clubNordaRioJsonModel.start;
                String end = clubNordaRioJsonModel.end;
                // The first entry has no previous period to merge into, so it always starts one.
                if (i == 0) {
                    this.mOpeningPeriods.add(new ClubNordaRio(day, start, end));
                } else {
                    // An entry for the same day as the previous period becomes another time range of it
                    ClubNordaRio lastPeriod = this.mOpeningPeriods.get(this.mOpeningPeriods.size() - 1);
                    boolean sameDay = true;
                    // Only the last period is compared, so a day that reappears after a different
                    // day starts a second period instead of merging.
                    if (day != lastPeriod.dayOfWeek) {
                        sameDay = false;
                    }
                    if (sameDay) {
                        // In a merged entry, a null start or end throws; a first or new-day entry
                        // passes its values straight to the ClubNordaRio constructor.
                        if (start != null) {
                            if (end != null) {
                                lastPeriod.timeRanges.add(lastPeriod.new TimeRange(start, end));
                            } else {
                                Intrinsics.checkNotNullParameter(null, "end");
                                throw null;
                            }
                        } else {
                            Intrinsics.checkNotNullParameter(null, "start");
                            throw null;
                        }
                    } else {
                        this.mOpeningPeriods.add(new ClubNordaRio(day, start, end));
                    }
                }
                i++;
            }
        }
    }

    private String closedSince(Calendar calendar) {
        return formatOpeningHours(this.mResources.getString(R.string.closed_since), calendar);
    }

    private String fixEnd(String text) {
        // Shows a midnight end as end of day, e.g. "till 00:00" becomes "till 24:00"; in 12-hour
        // style midnight prints as 12:00 AM, so no match occurs.
        return text.contains("00:00") ? text.replace("00:00", "24:00") : text;
    }

    private String formatOpeningHours(String label, Calendar calendar) {
        String format24h = "%s %02d:%02d";
        String format12h = "%s %02d:%02d %s";
        // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE; Locale.ENGLISH keeps the digits
        // ASCII whatever the device locale.
        if (DateFormat.is24HourFormat(AppInfo.context)) {
            return String.format(Locale.ENGLISH, format24h, new Object[]{label, Integer.valueOf(calendar.get(11)), Integer.valueOf(calendar.get(12))});
        }
        // Fields 10 and 9 are HOUR and AM_PM. HOUR is 0 at noon and midnight, hence the switch to
        // 12; e.g. 13:05 prints as "01:05 PM".
        int hour = calendar.get(10);
        if (hour == 0) {
            hour = 12;
        }
        return String.format(Locale.ENGLISH, format12h, new Object[]{label, Integer.valueOf(hour), Integer.valueOf(calendar.get(12)), calendar.get(9) == 1 ? "PM" : "AM"});
    }

    private String openAt(Calendar calendar) {
        return formatOpeningHours(this.mResources.getString(R.string.open_at), calendar);
    }

    private String openTil(Calendar calendar) {
        return fixEnd(formatOpeningHours(this.mResources.getString(R.string.open_till), calendar));
    }

    /**
     * With no periods the result is an empty string, not the closed text.
     */
    public String getOpeningHoursForToday() {
        if (this.mOpeningPeriods.isEmpty()) {
            return "";
        }
        Calendar instance = Calendar.getInstance();
        // Calendar starts the week at Sunday = 1; opening periods run from Monday = 1 to Sunday = 7
        int today = instance.get(7);
        if (today == 1) {
            today = 7;
        } else {
            today = today - 1;
        }
        int rangeIndex = 0;
        for (int periodIndex = 0; periodIndex < this.mOpeningPeriods.size(); periodIndex++) {
            ClubNordaRio clubNordaRio = this.mOpeningPeriods.get(periodIndex);
            // Every path inside this branch returns, so only the first period for today is
            // checked.
            if (clubNordaRio.dayOfWeek == today) {
                if (clubNordaRio.is24hOpen()) {
                    return this.mResources.getString(R.string.clubinfo_today_opening_hours_24h);
                }
                Calendar now = Calendar.getInstance();
                List<TimeRange> list = clubNordaRio.timeRanges;
                while (rangeIndex < list.size()) {
                    TimeRange timeRange = (TimeRange) list.get(rangeIndex);
                    Calendar rangeStart = timeRange.start;
                    Calendar rangeEnd = timeRange.end;
                    // Ranges are taken in list order: before a range's start gives "open at" that
                    // start; inside it gives "open till" its end. Between two ranges this yields
                    // the next start.
                    if (now.before(rangeStart)) {
                        return openAt(rangeStart);
                    }
                    if (now.before(rangeEnd)) {
                        return openTil(rangeEnd);
                    }
                    rangeIndex++;
                }
                // Once all ranges have ended, the status uses the end of the last range.
                return closedSince(((TimeRange) list.get(list.size() - 1)).end);
            }
        }
        // Reached when no period has today's day number.
        return this.mResources.getString(R.string.closed);
    }

    public List<ClubNordaRio> getOpeningPeriods() {
        return this.mOpeningPeriods;
    }

    public boolean hasOpeningPeriods() {
        return this.mOpeningPeriods.size() != 0;
    }
}
