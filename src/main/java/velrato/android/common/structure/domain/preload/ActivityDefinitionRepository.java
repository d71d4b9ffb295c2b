package velrato.android.common.structure.domain.preload;

import app.activitydefinition.ActivityDefinitionMapper;
import app.platform.common.core.domain.data.activitydefinition.ActivityDefinitionDataMapper;

import javax.inject.Inject;

import rx.Single;

/**
 * Preloads the activity definitions: downloads them and stores them in the activity definition
 * table, a definition already stored being replaced.
 */
public class ActivityDefinitionRepository {

    @Inject
    public i.a.b.d.b.c.activity.definition.repository.ActivityDefinitionRepository requester;

    @Inject
    public ActivityDefinitionMapper mapper;

    @Inject
    public ActivityDefinitionRepository() {
    }

    /** Emits the time the download and storing took, in milliseconds. */
    public Single<Long> preload() {
        return Single.defer(() -> {
            final long start = System.currentTimeMillis();
            ActivityDefinitionDataMapper dataMapper = new ActivityDefinitionDataMapper();
            dataMapper.mapper = mapper;
            return requester.get().map(definitions -> {
                dataMapper.store(definitions);
                return System.currentTimeMillis() - start;
            });
        });
    }
}
