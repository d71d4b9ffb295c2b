/*
 * Holds AppUtils, the schedule filter repository and the network ScheduleRepository in public
 * fields assigned from outside; unlike the detail presenter, it keeps no API repository.
 */
package app.android.club.core.ui.screen.schedule.list.view.presenter;

import app.android.club.core.domain.schedule.data.source.ScheduleFilterRepository;
import app.android.common.structure.data.network.ScheduleRepository;
import app.android.common.core.domain.AppUtils;

public class ScheduleListPresenter {
    public AppUtils appUtils;
    public ScheduleFilterRepository scheduleFilterRepository;
    public ScheduleRepository scheduleRepository;
}
