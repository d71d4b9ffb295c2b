/*
 * Holds a RentaTorRepository, an ActivityRepository and a MetricsSource in public fields; the
 * class declares no methods that use them.
 */
package app.android.common.core.presentation.social.update.view;

import app.repository.social.RentaTorRepository;
import i.a.b.d.b.c.activity.repository.ActivityRepository;
import velrato.android.common.structure.domain.metric.MetricsSource;

public class RentaTorPresenter {
    public RentaTorRepository rentaTorRepository;
    public ActivityRepository activityRepository;
    public MetricsSource metricsSource;
}
