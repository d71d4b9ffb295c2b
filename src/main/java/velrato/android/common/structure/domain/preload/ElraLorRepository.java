package velrato.android.common.structure.domain.preload;

import javax.inject.Inject;

import rx.Single;

/**
 * Preloads the platform's plan definitions: downloads them and stores them in the plan table.
 */
public class ElraLorRepository {

    @Inject
    public elralor.repository.ElraLorRepository requester;

    @Inject
    public app.android.common.structure.domain.db.elralor.ElraLorRepository store;

    @Inject
    public ElraLorRepository() {
    }

    /** Emits the time the download and storing took, in milliseconds. */
    public Single<Long> preload() {
        return Single.defer(() -> {
            final long start = System.currentTimeMillis();
            return requester.getPlatform().flatMap(planDefinitions -> store.insertActive(planDefinitions))
                    .map(count -> System.currentTimeMillis() - start);
        });
    }
}
