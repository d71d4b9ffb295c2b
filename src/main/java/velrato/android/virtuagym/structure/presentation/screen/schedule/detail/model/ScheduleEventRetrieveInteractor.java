package velrato.android.virtuagym.structure.presentation.screen.schedule.detail.model;

import velrato.android.virtuagym.structure.domain.api.schedule.requester.ScheduleRequester;
import velrato.android.virtuagym.structure.domain.model.schedule.ScheduleEventRepository;

/**
 * What the detail screen loads an event with: the schedule calls and the answer-to-model mapping.
 */
public final class ScheduleEventRetrieveInteractor {
    public ScheduleRequester scheduleRequester;
    public ScheduleEventRepository repository;
}
