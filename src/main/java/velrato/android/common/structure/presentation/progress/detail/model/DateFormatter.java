package velrato.android.common.structure.presentation.progress.detail.model;

import app.di.module.ContextModule;
import java.text.DateFormat;
import java.util.Locale;

import app.data.common.time.Timestamp;
import app.resources.ResourceRetriever;

/**
 * Formats dates for display in the device language, e.g. "Jun 3, 2024".
 */
public class DateFormatter {
    public ContextModule contextModule;

    public ResourceRetriever resourceRetriever;

    public String format(Timestamp timestamp) {
        return DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(timestamp.toDate());
    }
}
