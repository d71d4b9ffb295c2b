/*
 * Chains the user-plan download after the send step. ElraLorSyncTask uses it as the flatMap
 * function on the send Single, so DownloadAllUserPlanDefinitions starts only after sending
 * succeeds. The emitted Long is ignored.
 */
package sync.elralor;

import sync.elralor.download.DownloadAllUserPlanDefinitions;

import kotlin.jvm.internal.Intrinsics;

import rx.Single;
import rx.functions.Func1;

public final class UserPlanDefinitionsMapper<T, R> implements Func1<Long, Single<Number>> {
    public final ElraLorSyncTask.SyncOnSubscribe syncOnSubscribe;

    public UserPlanDefinitionsMapper(ElraLorSyncTask.SyncOnSubscribe syncOn) {
        this.syncOnSubscribe = syncOn;
    }

    @Override
    public final Single<Number> call(Long it) {
        // The task's field is read when call runs, not at construction. If it is unset then, an
        // UninitializedPropertyAccessException is thrown.
        DownloadAllUserPlanDefinitions downloadAllUserPlanDefinitions = this.syncOnSubscribe.getTask().downloadUserPlanDefinitions;
        if (downloadAllUserPlanDefinitions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("downloadUserPlanDefinitions");
            throw null;
        } else {
            return Single.create(downloadAllUserPlanDefinitions);
        }
    }
}
