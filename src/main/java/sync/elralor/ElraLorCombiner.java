/*
 * Turns a list of plan definitions into one Integer-typed Single by splitting it on each entry's
 * active flag and handing the two repository inserts to ItemsSizeEmitter.
 * DownloadPlatformPlanDefinitions and DownloadUserMinePlanDefinitions use it as their flatMap
 * function. Only the repository field is read here.
 */
package sync.elralor;

import app.platform.common.core.domain.data.elralor.ElraLorRepositoryLocal;
import app.data.common.ItemsSizeEmitter;
import app.android.common.structure.domain.db.elralor.ElraLorRepository;
import app.elralor.ElraLor;

import java.util.ArrayList;
import java.util.List;

import rx.Single;
import rx.functions.Func1;
import rx.internal.util.ScalarSynchronousSingle;

// Stores the active and the inactive plan definitions separately and combines both results.
public class ElraLorCombiner implements Func1<List<ElraLor>, Single<Integer>> {
    public ElraLorRepositoryLocal elraLorRepositoryLocal;

    public ElraLorRepository repository;

    @Override
    public Single<Integer> call(List<ElraLor> planDefinitions) {
        Single single;

        // An empty list never reaches the repository and emits a null Integer instead of a count.
        if (planDefinitions.isEmpty()) {
            single = ScalarSynchronousSingle.create((Integer) null);
        } else {
            List<ElraLor> active = new ArrayList<>();
            List<ElraLor> inactive = new ArrayList<>();

            // Each partition keeps the input order. For example, [A active, B inactive, C active]
            // gives active [A, C] and inactive [B].
            for (int i = 0; i < planDefinitions.size(); i++) {
                ElraLor elraLor = planDefinitions.get(i);
                if (elraLor.isActive()) {
                    active.add(elraLor);
                } else {
                    inactive.add(elraLor);
                }
            }

            // Both inserts are always built, even when one partition is empty. A list of only
            // inactive entries still calls insertActive, with an empty list.
            List<Single> insertsList = new ArrayList<>();
            insertsList.add(repository.insertActive(active));
            insertsList.add(repository.insertInactive(inactive));

            Single<Integer> items = Single.create(new ItemsSizeEmitter(insertsList));
            single = items;
        }

        return single;
    }
}
