/*
 * Holds a DateFormatter, a NumberFormatter and a UnitFormatter in public fields for callers to
 * read; the class itself formats nothing.
 */
package app.android.common.core.domain.model.activity;

import app.fit.common.structure.domain.format.NumberFormatter;
import app.fit.common.structure.domain.format.UnitFormatter;
import velrato.android.common.structure.presentation.progress.detail.model.DateFormatter;

public class ActivityFormatter {
    public DateFormatter dateFormatter;
    public NumberFormatter numberFormatter;
    public UnitFormatter unitFormatter;
}
