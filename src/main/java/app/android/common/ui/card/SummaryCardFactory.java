/*
 * Holds, in public fields that start null, an activity typed as a plain Object, an activity
 * repository, date and unit formatters and the user's details.
 */
package app.android.common.ui.card;

import app.fit.common.structure.domain.format.UnitFormatter;
import i.a.b.d.b.c.activity.repository.ActivityRepository;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.presentation.progress.detail.model.DateFormatter;

public final class SummaryCardFactory {
    public Object activity;
    public ActivityRepository activityRepository;
    public DateFormatter dateFormatter;
    public UnitFormatter unitFormatter;
    public UserDetails userDetails;
}
