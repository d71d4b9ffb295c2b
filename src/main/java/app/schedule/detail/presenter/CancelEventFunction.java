/*
 * Works as a Kotlin function from an event guid to the leave request. The reason is fixed when the
 * function is built, while the requester and the club id are taken from the presenter each time it
 * is invoked.
 */
package app.schedule.detail.presenter;

import app.api.response.ApiResponse;
import kotlin.jvm.functions.Function1;
import rx.Single;

/**
 * Leaves the event with the reason the user picked.
 */
public final class CancelEventFunction implements Function1<String, Single<ApiResponse>> {
    public final ScheduleEventDetailPresenter presenter;
    public final String reason;

    public CancelEventFunction(ScheduleEventDetailPresenter presenter, String reason) {
        this.presenter = presenter;
        this.reason = reason;
    }

    @Override
    public Single<ApiResponse> invoke(String eventGuid) {
        return presenter.getScheduleEventRetrieveInteractor().scheduleRequester
                .leave(eventGuid, presenter.view.getClubId(), reason);
    }
}
