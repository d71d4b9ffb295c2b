/*
 * Each public method builds one request object and passes it to read or write, which both send it
 * through remoteSource with the shared ApiClient. read stores each successful answer in cache
 * under the request's path and, on any error, asks localSource to answer the same path from that
 * cache, passing along the error. write empties the whole cache after a success and has no
 * fallback, so a failed booking call reaches the caller as an error.
 */
package velrato.android.virtuagym.structure.domain.api.schedule.requester;

import app.android.common.structure.data.api.ApiClient;
import app.api.response.ApiResponse;
import app.data.common.time.Timestamp;
import app.event.body.EventRequestBody;
import app.event.request.ClubSchedulesRequest;
import app.event.request.EventDetailsRequest;
import app.event.request.JoinEventRequest;
import app.event.request.JoinWaitingListRequest;
import app.event.request.LeaveEventRequest;
import app.event.request.LeaveWaitingListRequest;
import app.network.request.ApiRequest;
import velrato.android.virtuagym.structure.domain.api.schedule.response.ScheduleCache;
import velrato.android.virtuagym.structure.domain.api.schedule.response.ScheduleLocalSource;
import velrato.android.virtuagym.structure.domain.api.schedule.response.ScheduleRemoteSource;

import rx.Single;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * The club schedule calls: schedules of a club, the events of a day, one event's details, and
 * booking, cancelling and the waiting list. Reads fall back to the last good answer.
 */
public final class ScheduleRequester {
    public ApiClient mApiClient;
    public ScheduleRemoteSource remoteSource;
    public ScheduleLocalSource localSource;
    public ScheduleCache cache;

    public Single<ApiResponse> getSchedules(long clubId) {
        return read(new ClubSchedulesRequest(clubId));
    }

    public Single<ApiResponse> getEventsOfDay(long clubId, Timestamp day, Long scheduleId) {
        // The guid slot stays null here; getEvents below sets only the guid.
        return read(new EventDetailsRequest(clubId, day, scheduleId, null));
    }

    public Single<ApiResponse> getEvents(long clubId, String eventGuid) {
        return read(new EventDetailsRequest(clubId, null, null, eventGuid));
    }

    public Single<ApiResponse> join(String eventGuid, long clubId) {
        // join and both waiting-list calls send a no-argument EventRequestBody; only leave puts
        // data, the reason, in the body.
        return write(new JoinEventRequest(eventGuid, clubId, new EventRequestBody()));
    }

    public Single<ApiResponse> leave(String eventGuid, long clubId, String reason) {
        return write(new LeaveEventRequest(eventGuid, clubId, new EventRequestBody(reason)));
    }

    public Single<ApiResponse> joinWaitingList(String eventGuid, long clubId) {
        return write(new JoinWaitingListRequest(eventGuid, clubId, new EventRequestBody()));
    }

    public Single<ApiResponse> leaveWaitingList(String eventGuid, long clubId) {
        return write(new LeaveWaitingListRequest(eventGuid, clubId, new EventRequestBody()));
    }

    private Single<ApiResponse> read(ApiRequest request) {
        // The path is read once so the success and error handlers use the same cache key.
        final String path = request.getPath();
        return remoteSource.fetch(mApiClient, request).doOnSuccess(new Action1<ApiResponse>() {
            @Override
            public void call(ApiResponse response) {
                cache.put(path, response);
            }
        }).onErrorResumeNext(new Func1<Throwable, Single<? extends ApiResponse>>() {
            @Override
            public Single<? extends ApiResponse> call(Throwable error) {
                // Any Throwable ends up here, not just network failures; what an uncached path
                // yields is left to localSource.
                return localSource.find(cache, path, error);
            }
        });
    }

    /** A booking change makes every cached answer stale. */
    private Single<ApiResponse> write(ApiRequest request) {
        return remoteSource.fetch(mApiClient, request).doOnSuccess(new Action1<ApiResponse>() {
            @Override
            public void call(ApiResponse response) {
                // Runs only after success, so a failed write leaves every cached read in place.
                cache.clear();
            }
        });
    }
}
