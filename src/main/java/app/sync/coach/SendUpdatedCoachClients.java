/*
 * Pushes every coach client stored for the current user to the club members API as a PUT request,
 * then marks each sent client clean through the data mapper. On subscription, call loads the
 * user's clients from the repository, SendCoachClientsAsPutRequests turns the list into one PUT
 * Single per client chained to a MarkClean step, and the requester's executeMultipleRequests
 * combines them into one Number result. The result goes to a MessageEvent on success or to a
 * SyncErrorHandler on error, both wrapping the original subscriber. All public fields are
 * dereferenced during the call, so they must be set before the Single is subscribed.
 */
package app.sync.coach;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;

import app.db.coach.client.CoachClientDataMapper;
import app.db.coach.client.CoachClientRepository;
import fitness.android.app.main.structure.model.coach.client.CoachClient;
import app.model.coach.client.CoachClientMapper;
import app.api.response.ApiResponse;
import velrato.android.common.structure.domain.UserDetails;
import club.dalvomex.api.ClubMembersApi;
import app.android.common.structure.domain.sync.MessageEvent;
import app.android.common.structure.domain.sync.SyncErrorHandler;
import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Func1;

public final class SendUpdatedCoachClients implements Single.OnSubscribe<Long> {
    public UserDetails userDetails;
    public CoachClientRepository repository;
    public ClubMembersApi requester;
    public CoachClientMapper mapper;
    public CoachClientDataMapper dataMapper;

    public final ClubMembersApi getRequester() {
        return requester;
    }

    @Override
    public void call(SingleSubscriber<? super Long> singleSubscriber) {
        Single<Number> updatedClientsObservable;

        MessageEvent syncCompletedEvent = new MessageEvent(singleSubscriber, "updated coach clients sent");
        SyncErrorHandler syncErrorHandler = new SyncErrorHandler(singleSubscriber);

        long userId = userDetails.getUserId();
        // The user id comes from userDetails, so only that user's clients are sent.
        updatedClientsObservable = repository.getCoachClientsByUserId(userId)
            .flatMap(new SendCoachClientsAsPutRequests());

        updatedClientsObservable.subscribe(syncCompletedEvent, syncErrorHandler);
    }

    public final class SendCoachClientsAsPutRequests implements Func1<List<CoachClient>, Single<Number>> {

        @Override
        public Single<Number> call(List<CoachClient> activities) {
            ArrayList<Single<Integer>> singles = new ArrayList<>();
            for (CoachClient coachClient : activities) {
                // Each PUT is chained to its own MarkClean, so a client is marked clean only after
                // its request emits a response; a failed PUT never reaches markClean and that
                // client stays unmarked.
                Single<Integer> clientObservable = getRequester().put(coachClient.clubId, coachClient.memberId, mapper.map(coachClient)).flatMap(new MarkClean(coachClient));
                singles.add(clientObservable);
            }
            // With an empty client list no PUT is built and the combining call receives an empty
            // list.
            return getRequester().executeMultipleRequests(singles);
        }

        public final class MarkClean implements Func1<ApiResponse, Single<Integer>> {

            public final CoachClient coachClient;

            public MarkClean(CoachClient coachClient) {
                this.coachClient = coachClient;
            }

            @Override
            public Single<Integer> call(ApiResponse response) {
                new ContentValues().put("dirty", 0);
                return dataMapper.markClean(coachClient);
            }
        }
    }
}
