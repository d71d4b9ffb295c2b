/*
 * Holds three schedule sources in public fields: the API repository, the filter repository and the
 * network ScheduleRepository. All are assigned from outside, and the class declares no methods.
 */
package app.android.club.core.ui.screen.schedule.detail.view.presenter;

import app.android.club.core.domain.schedule.data.source.ScheduleFilterRepository;
import app.android.common.structure.data.network.ScheduleRepository;
import app.android.common.core.domain.api.schedule.repository.ScheduleApiRepository;

public class ScheduleDetailPresenter {
    public ScheduleApiRepository scheduleApiRepository;
    public ScheduleFilterRepository scheduleFilterRepository;
    public ScheduleRepository scheduleRepository;
}
