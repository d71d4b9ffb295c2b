/*
 * Holds a ClubSyncTask beside a review sync task, a sync launcher, sync status, an activity sync
 * helper and UserDetails, as public fields without methods. ClubSyncFactory builds and wires tasks
 * of that ClubSyncTask type.
 */
package app.fit.member.feature.domain.sync;

import app.fit.common.structure.domain.activity.ActivitySyncHelper;
import app.fit.common.structure.domain.sync.SyncLauncher;
import app.fit.common.structure.domain.sync.SyncStatus;
import app.fit.common.structure.domain.sync.task.flow.ReviewSyncTask;
import app.fit.member.feature.domain.task.club.step.ClubSyncTask;
import velrato.android.common.structure.domain.UserDetails;

public class ClubSyncController {
    public ActivitySyncHelper activitySyncHelper;
    public ClubSyncTask clubSyncTask;
    public ReviewSyncTask reviewSyncTask;
    public SyncLauncher syncLauncher;
    public SyncStatus syncStatus;
    public UserDetails userDetails;
}
