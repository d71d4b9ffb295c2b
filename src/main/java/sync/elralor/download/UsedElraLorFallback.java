/*
 * Decides, for one used plan definition, whether to insert it, based on the result of the local
 * lookup. A found entry yields 0 without touching the database. A null result inserts the captured
 * downloaded entry through the owner's repository.
 */
package sync.elralor.download;

import app.elralor.ElraLor;

import rx.Single;
import rx.functions.Func1;
import rx.internal.util.ScalarSynchronousSingle;

// Stores the downloaded plan definition only when no local one was found.
public class UsedElraLorFallback implements Func1<ElraLor, Single<Integer>> {

    public final DownloadUserUsedPlanDefinitions.UsedPlanDefinitionsMapper outer;
    public final ElraLor elraLor;

    public UsedElraLorFallback(DownloadUserUsedPlanDefinitions.UsedPlanDefinitionsMapper outer, ElraLor elraLor) {
        this.outer = outer;
        this.elraLor = elraLor;
    }

    @Override
    public Single<Integer> call(ElraLor localElraLor) {
        Single single;
        // A used plan that is already stored locally is left unchanged, and this step emits 0 for
        // it.
        if (localElraLor != null) {
            single = ScalarSynchronousSingle.create(0);
        } else {
            single = outer.getOwner().repository.insert(elraLor);
        }
        return single;
    }
}
