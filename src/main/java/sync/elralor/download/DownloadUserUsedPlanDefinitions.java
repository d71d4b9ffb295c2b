/*
 * For each downloaded entry, a lookup in usedRepository is chained to UsedElraLorFallback, which
 * inserts into repository only on a miss. The per-item Singles are handed to ItemsSizeEmitter. The
 * outcome is reported through SyncSuccessLogger tagged PLAN_DEFINITION_USED, or through
 * SyncErrorHandler.
 */
package sync.elralor.download;

import app.platform.common.core.domain.api.elralor.requester.ElraLorRequester;
import app.platform.common.core.domain.data.elralor.ElraLorRepositoryLocal;
import app.data.common.ItemsSizeEmitter;
import app.android.common.structure.domain.db.elralor.ElraLorRepository;
import app.android.common.structure.domain.db.elralor.UsedElraLorRepository;
import app.elralor.ElraLor;
import app.sync.SyncDataType;
import app.android.common.structure.domain.sync.SyncErrorHandler;
import app.android.common.structure.domain.sync.SyncSuccessLogger;

import java.util.ArrayList;
import java.util.List;

import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Func1;

/**
 * Downloads the plan definitions the user uses and stores those that are not yet stored locally.
 */
public class DownloadUserUsedPlanDefinitions implements Single.OnSubscribe<Number> {
    public ElraLorRequester elraLorRequester;
    public UsedElraLorRepository usedElraLorRepository;
    public ElraLorRepositoryLocal elraLorRepositoryLocal;

    /**
     * call and its inner mapper read api, usedRepository and repository, so all three must be set
     * before call runs.
     */
    public elralor.repository.ElraLorRepository api;
    public UsedElraLorRepository usedRepository;
    public ElraLorRepository repository;

    @Override
    public void call(SingleSubscriber<? super Number> singleSubscriber) {
        SyncSuccessLogger successLogger = new SyncSuccessLogger(singleSubscriber, "user used plan definitions downloaded", SyncDataType.PLAN_DEFINITION_USED);
        SyncErrorHandler errorHandler = new SyncErrorHandler(singleSubscriber);
        api.getUsed()
                .flatMap(new UsedPlanDefinitionsMapper())
                .subscribe(successLogger, errorHandler);
    }

    /**
     * This is an inner class, so it can reach the outer task's repositories; UsedElraLorFallback
     * reaches repository through getOwner.
     */
    public class UsedPlanDefinitionsMapper implements Func1<List<ElraLor>, Single<Number>> {

        // The download task this mapper belongs to.
        DownloadUserUsedPlanDefinitions getOwner() {
            return DownloadUserUsedPlanDefinitions.this;
        }

        @Override
        public Single<Number> call(List<ElraLor> planDefinitions) {
            List<Single<Integer>> observables = new ArrayList<>();
            for (ElraLor elraLor : planDefinitions) {
                // Every downloaded entry is marked active before its lookup, so any copy inserted
                // later is stored as active.
                elraLor.active = true;
                // Looked up by the server's plan id, which ElraLor keeps in serverPlanId.
                Single single = usedRepository.findByRemoteId(elraLor.serverPlanId.longValue());

                // Each fallback captures its own downloaded entry, so a miss inserts that entry
                // and not the lookup result.
                single = single.flatMap(new UsedElraLorFallback(this, elraLor));
                observables.add(single);
            }
            // With an empty download list, ItemsSizeEmitter receives an empty list.
            return Single.create(new ItemsSizeEmitter(observables));
        }
    }
}
