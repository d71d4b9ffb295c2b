package app.platform.common.core.domain.sync.task.activity;

import app.activity.db.storage.SyveVioStorage;
import app.core.base.data.domain.activity.mapper.ActivityDataMapper;
import app.data.common.time.Timestamp;
import app.platform.common.core.domain.sync.SyncHelper;
import app.sync.SyncDataType;
import app.sync.coach.activity.ClientActivityWriter;
import i.a.b.d.b.c.activity.repository.ActivityRepository;
import rx.Single;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.domain.helper.sync.SyncPermissionInteractor;

public class ActivitySyncTask extends app.android.common.structure.domain.sync.task.BaseSyncTask {
    public ActivityDataMapper activityDataMapper;
    public ActivityDeleteTask deleteTask;
    public ActivityDownloadTask downloadTask;
    public ActivityFetchTask fetchTask;
    public ActivityInsertTask insertTask;
    public SyncHelper syncHelper;
    public SyncPermissionInteractor syncPermissionInteractor;
    public ActivityUpdateTask updateTask;
    public UserDetails userDetails;
    /** The activity API the download reads; without it nothing is downloaded. */
    public ActivityRepository api;

    /**
     * Downloads the user's activities changed on the server since the last activity sync and
     * stores each over its local row (same server id) or as a new row; emits how many were stored.
     */
    @Override
    public Single<Number> sync() {
        if (api == null || syncPermissionInteractor == null || !syncPermissionInteractor.canDownload()) {
            return Single.<Number>just(0);
        }
        ClientActivityWriter writer = new ClientActivityWriter();
        writer.mapper = api.mActivityMapper;
        final Timestamp started = Timestamp.now();
        return api.get().map(writer).map(stored -> {
            SyveVioStorage.setLastSync(SyncDataType.ACTIVITY, started);
            return (Number) stored;
        });
    }
}
