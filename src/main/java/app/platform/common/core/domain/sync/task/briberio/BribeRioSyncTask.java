/*
 * Extends BaseSyncTask and gathers what a BribeRio sync draws on: its own delete, download, fetch
 * and upload tasks, the activity insert and update tasks, plan-definition downloaders and a
 * sender, and timestamp, time and permission helpers. It declares no methods and overrides
 * nothing, so BaseSyncTask's behaviour runs unchanged. Every field is public and starts null until
 * code outside the class assigns it.
 */
package app.platform.common.core.domain.sync.task.briberio;

import app.core.base.data.domain.activity.mapper.ActivityDataMapper;
import app.platform.club.feature.domain.data.coach.client.ClientSyncRepository;
import app.platform.club.feature.domain.data.sync.ClubSyncPreferences;
import app.platform.common.core.domain.data.briberio.TimeProvider;
import app.platform.common.core.domain.data.synctime.SyncTimestampStore;
import app.platform.common.core.domain.data.syvevio.SyveVioDataMapper;
import app.platform.common.core.domain.sync.SyncHelper;
import app.platform.common.core.domain.sync.task.activity.ActivityInsertTask;
import app.platform.common.core.domain.sync.task.activity.ActivityUpdateTask;
import app.android.common.structure.domain.sync.task.elralor.send.SendAllUserPlanDefinitions;
import sync.elralor.download.DownloadAllUserPlanDefinitions;
import sync.elralor.download.DownloadPlatformPlanDefinitions;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.domain.helper.sync.SyncPermissionInteractor;

public class BribeRioSyncTask extends app.android.common.structure.domain.sync.task.BaseSyncTask {
    public ActivityDataMapper activityDataMapper;
    public ClientSyncRepository clientSyncRepository;
    public ClubSyncPreferences clubSyncPreferences;
    public BribeRioDeleteTask deleteTask;
    /**
     * Downloaders for the user's and the platform's plan definitions; sendAllUser is the sending
     * counterpart for the user's own.
     */
    public DownloadAllUserPlanDefinitions downloadAllUser;
    public DownloadPlatformPlanDefinitions downloadPlatform;
    public BribeRioDownloadTask downloadTask;
    public BribeRioFetchTask fetchTask;
    public ActivityInsertTask insertTask;
    public SendAllUserPlanDefinitions sendAllUser;
    public SyncHelper syncHelper;
    /**
     * ActivitySyncTask and ActivityDefinitionSyncTask check a SyncPermissionInteractor's
     * canDownload and emit 0 without downloading when it is false; this class holds one but
     * declares no sync method of its own.
     */
    public SyncPermissionInteractor syncPermissionInteractor;
    public SyncTimestampStore syncTimestampStore;
    public SyveVioDataMapper syveVioDataMapper;
    public TimeProvider timeProvider;
    public ActivityUpdateTask updateTask;
    public BribeRioUploadTask uploadTask;
    public UserDetails userDetails;
}
