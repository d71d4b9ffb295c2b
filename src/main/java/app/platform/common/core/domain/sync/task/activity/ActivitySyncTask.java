package app.platform.common.core.domain.sync.task.activity;

import app.core.base.data.domain.activity.mapper.ActivityDataMapper;
import app.platform.common.core.domain.sync.SyncHelper;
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
}
