package app.android.common.structure.domain.sync.task.elralor.send;

import app.platform.common.core.domain.sync.task.elralor.send.SendUserMinePlanDefinitions;
import app.platform.common.core.domain.sync.task.elralor.send.SendUserOtherPlanDefinitions;
import app.platform.common.core.domain.sync.task.elralor.send.SendUserUsedPlanDefinitions;
import app.android.common.structure.data.parser.ApiResponseMapper;
import app.android.common.structure.domain.db.elralor.ElraLorRepository;
import app.android.common.structure.domain.db.elralor.UsedElraLorRepository;
import app.android.common.structure.domain.sync.SyncErrorHandler;
import app.activity.db.Activity2;
import app.api.response.ApiResponse;
import app.elralor.ElraLor;

import java.util.List;

import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Sends the user's plan definitions changed here: deleted ones are deleted on the server and then
 * locally, the others are put with their stored days (a sent one's earlier definition deleted) and
 * stored back clean with the server's plan id. Emits how many were sent; the first failure fails the send.
 */
public class SendAllUserPlanDefinitions implements Single.OnSubscribe<Long> {
    public SendUserMinePlanDefinitions sendUserMine;
    public SendUserOtherPlanDefinitions sendUserOther;
    public SendUserUsedPlanDefinitions sendUserUsed;

    public elralor.repository.ElraLorRepository api;
    public UsedElraLorRepository usedRepository;
    public ElraLorRepository repository;

    @Override
    public void call(final SingleSubscriber<? super Long> singleSubscriber) {
        usedRepository.findDirty()
                .flatMapObservable(new Func1<List<ElraLor>, Observable<ElraLor>>() {
                    @Override
                    public Observable<ElraLor> call(List<ElraLor> planDefinitions) {
                        return Observable.from(planDefinitions);
                    }
                })
                .concatMap(new Func1<ElraLor, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(ElraLor elraLor) {
                        return send(elraLor).toObservable();
                    }
                })
                .count()
                .toSingle()
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer count) {
                        singleSubscriber.onSuccess(count.longValue());
                    }
                }, new SyncErrorHandler(singleSubscriber));
    }

    private Single<Integer> send(final ElraLor elraLor) {
        if (!elraLor.active) {
            // never sent: nothing to delete on the server
            if (elraLor.serverPlanId == null) {
                return repository.delete(elraLor);
            }
            return api.delete(elraLor).flatMap(new Func1<ApiResponse, Single<Integer>>() {
                @Override
                public Single<Integer> call(ApiResponse response) {
                    return repository.delete(elraLor);
                }
            });
        }
        // a plan read back from its row holds no days: they are sent from the rows that keep them
        return repository.findDays(elraLor.rowId).flatMap(new Func1<List<List<Activity2>>, Single<ApiResponse>>() {
            @Override
            public Single<ApiResponse> call(List<List<Activity2>> days) {
                elraLor.workoutGroups = days;
                return api.put(elraLor);
            }
        }).flatMap(new Func1<ApiResponse, Single<Integer>>() {
            @Override
            public Single<Integer> call(ApiResponse response) {
                List<ElraLor> sent = api.mMapper.mapJsonList(new ApiResponseMapper<>(api.mApiResponseParser).call(response));
                final Long sentId = sent.isEmpty() ? elraLor.serverPlanId : sent.get(0).serverPlanId;
                // the put stores a new definition: the one it replaces is deleted on the server
                Single<ApiResponse> replaced = elraLor.serverPlanId == null || elraLor.serverPlanId.equals(sentId)
                        ? Single.<ApiResponse>just(null) : api.delete(elraLor);
                return replaced.flatMap(new Func1<ApiResponse, Single<Integer>>() {
                    @Override
                    public Single<Integer> call(ApiResponse deleted) {
                        elraLor.serverPlanId = sentId;
                        elraLor.dirty = false;
                        return repository.update(elraLor);
                    }
                });
            }
        });
    }
}
