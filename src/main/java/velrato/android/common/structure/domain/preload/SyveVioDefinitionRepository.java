package velrato.android.common.structure.domain.preload;

import app.meltato.definition.SyveVioDefinitionStore;

import javax.inject.Inject;

import java.util.List;

import rx.Single;
import velrato.android.common.structure.domain.model.bodymetricdefinition.SyveVioDefinition;

/**
 * Preloads the body metric definitions: downloads them and stores them, a definition of a type
 * already stored being replaced.
 */
public class SyveVioDefinitionRepository {

    @Inject
    public app.repository.syvevio.SyveVioDefinitionRepository requester;

    @Inject
    public SyveVioDefinitionStore store;

    @Inject
    public SyveVioDefinitionRepository() {
    }

    /** Emits the time the download and storing took, in milliseconds. */
    public Single<Long> preload() {
        return Single.defer(() -> {
            final long start = System.currentTimeMillis();
            return requester.get().flatMap(definitions -> store.saveDefinitions(definitions))
                    .map(count -> System.currentTimeMillis() - start);
        });
    }

    /** Every stored definition, read when subscribed. */
    public Single<List<SyveVioDefinition>> getAll() {
        return Single.fromCallable(() -> store.findAll());
    }
}
