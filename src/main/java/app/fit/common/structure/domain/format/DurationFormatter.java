package app.fit.common.structure.domain.format;

import android.content.res.Resources;

import velrato.android.virtuagym.pro.exerk.R;

import java.util.Locale;

/**
 * Formats durations for lists: whole minutes as "5m", anything else as "m:ss".
 */
public class DurationFormatter {

    public static String format(Resources resources, long seconds) {
        long minutes = seconds / 60;
        long rest = seconds % 60;
        if (rest == 0 && minutes > 0) {
            return resources.getString(R.string.duration_minute_shortest, (int) minutes);
        }
        return String.format(Locale.US, "%d:%02d", minutes, rest);
    }
}
