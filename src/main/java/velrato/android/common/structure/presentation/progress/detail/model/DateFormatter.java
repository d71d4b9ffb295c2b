package velrato.android.common.structure.presentation.progress.detail.model;

import app.di.module.ContextModule;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import app.data.common.time.Timestamp;
import app.resources.ResourceRetriever;
import app.util.date.DateFormatStyle;

/**
 * Formats dates for display in the device language, e.g. "Jun 3, 2024".
 */
public class DateFormatter {
    public ContextModule contextModule;

    public ResourceRetriever resourceRetriever;

    public String format(Timestamp timestamp) {
        return DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(timestamp.toDate());
    }

    /** The date in the style's pattern, with the locale's month names: "January 1". */
    public String format(DateFormatStyle style, Timestamp timestamp, Locale locale) {
        return new SimpleDateFormat(style.getFormat(), locale).format(timestamp.toDate());
    }
}
