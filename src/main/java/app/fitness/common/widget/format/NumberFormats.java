package app.fitness.common.widget.format;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/** Number formats of the input dialogs. */
public final class NumberFormats {

    private NumberFormats() {
    }

    /** Up to two decimals, no grouping: 12.5 is shown and typed as "12.5". */
    public static NumberFormat decimal() {
        DecimalFormat format = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
        format.setGroupingUsed(false);
        return format;
    }
}
