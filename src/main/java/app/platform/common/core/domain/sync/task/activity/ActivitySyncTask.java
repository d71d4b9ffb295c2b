package app.platform.common.core.domain.sync.task.activity;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.activity.db.Activity2;
import app.activity.db.storage.SyveVioStorage;
import app.core.base.data.domain.activity.mapper.ActivityDataMapper;
import app.data.common.time.Timestamp;
import app.platform.common.core.domain.sync.SyncHelper;
import app.sync.SyncDataType;
import fit.android.common.domain.data.db.activitytable.ActivityTable;
import i.a.b.d.b.c.activity.repository.ActivityRepository;
import rx.Single;
import sync.elralor.download.AppComponentHolder;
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
        return api.get().map(activities -> {
            SQLiteDatabase database = AppComponentHolder.getAppGraph().database();
            int stored = 0;
            for (Activity2 activity : activities) {
                ContentValues values = api.mActivityMapper.toContentValues(activity);
                values.remove("_id");
                Long remoteId = activity.getRemoteId();
                if (remoteId == null || database.update(ActivityTable.TABLE_NAME, values, "actinstid = ?", new String[]{String.valueOf(remoteId)}) == 0) {
                    database.insert(ActivityTable.TABLE_NAME, null, values);
                }
                stored++;
            }
            SyveVioStorage.setLastSync(SyncDataType.ACTIVITY, Timestamp.now());
            return (Number) stored;
        });
    }
}
