package fitness.android.app.structure.presentation.screen.progress.graphdetail.model;

import app.meltato.definition.SyveVioDefinitionStore;
import velrato.android.common.structure.domain.model.bodymetricdefinition.SyveVioDefinition;

import rx.Single;

/**
 * Looks body metric definitions up in the local store when subscribed; an unknown type gives null.
 */
public class BodyMetricDefinitionRepository {
    public SyveVioDefinitionStore definitionStore;

    public Single<SyveVioDefinition> findByType(String type) {
        return Single.fromCallable(() -> definitionStore.findByType(type));
    }
}
