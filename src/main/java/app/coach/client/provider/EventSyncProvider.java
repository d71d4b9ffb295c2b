/*
 * Supplies one coach client's booked club events to a club-event sync. fetchEvents combines the
 * client's userId and clubId with the caller's page size and sync point into a
 * BookedClubEventsRequest. getSyncTimestamp reads the stored club-event sync time for the client's
 * memberId. Both methods read the coachClient field, which must be set beforehand. An unset field
 * throws UninitializedPropertyAccessException, and a null userId or memberId throws
 * NullPointerException.
 */
package app.coach.client.provider;

import fitness.android.app.main.structure.data.access.type.SyncType;
import app.sync.coach.activity.ActivityMemberStore;
import fitness.android.app.main.structure.domain.clubevent.sync.ClubEventSyncSource;
import app.coach.client.request.BookedClubEventsRequest;
import fitness.android.app.main.structure.model.coach.client.CoachClient;
import app.api.response.ApiResponse;
import app.data.common.time.Timestamp;
import rx.Single;

public final class EventSyncProvider extends ClubEventSyncSource {
    public CoachClient coachClient;

    /**
     * i is passed on as the page size, which the request later clamps to 1..500, and j2 becomes
     * its sync_from value.
     */
    @Override
    public Single<ApiResponse> fetchEvents(long j, int i, long j2) {
        long j3;
        long j4;
        CoachClient coachClient2 = this.coachClient;
        if (coachClient2 != null) {
            Long l = coachClient2.userId;
            if (l != null) {
                j3 = l.longValue();
            } else {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("coachClient");
            throw null;
        }
        CoachClient coachClient3 = this.coachClient;
        if (coachClient3 != null) {
            j4 = coachClient3.clubId;
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("coachClient");
            throw null;
        }
        // The request is built only after both ids have been read, so a missing client or userId
        // fails here before anything is sent.
        Single<ApiResponse> executeApiRequest = executeApiRequest(new BookedClubEventsRequest(j3, j4, i, j2));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(executeApiRequest, "executeApiRequest(apiRequestGet)");
        return executeApiRequest;
    }

    @Override
    public Timestamp getSyncTimestamp() {
        long j;
        CoachClient coachClient2 = this.coachClient;
        if (coachClient2 != null) {
            Long l = coachClient2.memberId;
            if (l != null) {
                j = l.longValue();
            } else {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("coachClient");
            throw null;
        }
        // The lookup is keyed by sync type and memberId. Here the client is identified by
        // memberId, not by the userId that fetchEvents sends.
        Timestamp memberValue = ActivityMemberStore.getMemberValue(SyncType.CLUB_EVENT, j);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(memberValue, "CoachClientSyncTimestamp\u2026For(CLUB_EVENT, memberId)");
        return memberValue;
    }
}
