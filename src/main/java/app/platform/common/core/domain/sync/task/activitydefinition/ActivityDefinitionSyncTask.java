package app.platform.common.core.domain.sync.task.activitydefinition;

import java.util.List;

import app.activity.db.storage.SyveVioStorage;
import app.activitydefinition.ActivityDefinition;
import app.android.common.structure.domain.sync.task.BaseSyncTask;
import app.data.common.time.Timestamp;
import app.platform.common.core.domain.data.activitydefinition.ActivityDefinitionDataMapper;
import app.sync.SyncDataType;
import i.a.b.d.b.c.activity.definition.repository.ActivityDefinitionRepository;
import rx.Single;
import velrato.android.common.structure.domain.helper.sync.SyncPermissionInteractor;

/**
 * Downloads the exercise library changed since each list's last sync (the platform's, the club's
 * and the user's own definitions) and stores it; emits how many definitions were stored. Each list
 * moves its own sync point on only when it was stored.
 */
public class ActivityDefinitionSyncTask extends BaseSyncTask {
    public ActivityDefinitionRepository api;
    public ActivityDefinitionDataMapper dataMapper;
    public SyncPermissionInteractor syncPermissionInteractor;

    @Override
    public Single<Number> sync() {
        if (syncPermissionInteractor != null && !syncPermissionInteractor.canDownload()) {
            return Single.<Number>just(0);
        }
        return store(api.get(), SyncDataType.ACTIVITY_DEFINITION)
                .flatMap(platform -> store(api.getClub(), SyncDataType.ACTIVITY_DEFINITION_CLUB)
                        .flatMap(club -> store(api.getMine(), SyncDataType.ACTIVITY_DEFINITION_MINE)
                                .map(mine -> (Number) (platform + club + mine))));
    }

    private Single<Integer> store(Single<List<ActivityDefinition>> download, SyncDataType type) {
        Timestamp started = Timestamp.now();
        return download.map(definitions -> {
            int stored = dataMapper.store(definitions);
            SyveVioStorage.setLastSync(type, started);
            return stored;
        });
    }
}
