/*
 * Serves as an Rx mapping step that turns a raw API answer into a Single of schedule events.
 * Parsing is left to the repository of the given interactor, which is read each time the function
 * is called.
 */
package app.schedule.detail.model;

import app.api.response.ApiResponse;
import velrato.android.virtuagym.structure.domain.model.schedule.ScheduleEvent;
import velrato.android.virtuagym.structure.presentation.screen.schedule.detail.model.ScheduleEventRetrieveInteractor;

import java.util.List;

import rx.Single;
import rx.functions.Func1;

/**
 * Maps an event answer to its events through the interactor's repository.
 */
public final class ScheduleEventRetrieveFunction implements Func1<ApiResponse, Single<List<ScheduleEvent>>> {
    public final ScheduleEventRetrieveInteractor interactor;

    public ScheduleEventRetrieveFunction(ScheduleEventRetrieveInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public Single<List<ScheduleEvent>> call(ApiResponse response) {
        return interactor.repository.fromResponse(response);
    }
}
