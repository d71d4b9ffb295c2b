/*
 * Turns a duration in seconds into text as hours, minutes, seconds and hundredths, with digits
 * written in the data source's locale, or in English when no data source is set.
 */
package app.android.common.structure.presentation.util.time.format;

import app.android.common.structure.domain.datasource.DataSourceImpl;
import app.resources.ResourceRetriever;

import java.util.Locale;

/**
 * Writes durations for the sync's log.
 */
public class SyncDependencies {

    public DataSourceImpl dataSource;
    public ResourceRetriever resourceRetriever;

    /** A negative duration is written with a leading minus. */
    public String formatDuration(float seconds, TimeFormat format) {
        // Rounds to whole hundredths before splitting, so -90.5 gives 9050 and then 0 hours, 1
        // minute, 30 seconds and 50 hundredths: "-0:01:30.50".
        long hundredths = Math.round(Math.abs(seconds) * 100d);
        Locale locale = dataSource != null ? dataSource.getLocale() : Locale.ENGLISH;
        return String.format(locale, "%s%d:%02d:%02d.%02d", seconds < 0 ? "-" : "",
                hundredths / 360000, hundredths / 6000 % 60, hundredths / 100 % 60, hundredths % 100);
    }
}
