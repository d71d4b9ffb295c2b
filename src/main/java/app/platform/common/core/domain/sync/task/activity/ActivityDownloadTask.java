/*
 * Holds an activity data mapper, the activity repository and the ActivityRequester in public
 * fields; it declares no methods, and ActivitySyncTask keeps one as downloadTask.
 */
package app.platform.common.core.domain.sync.task.activity;

import app.core.base.data.domain.activity.mapper.ActivityDataMapper;
import app.platform.common.core.domain.api.activity.requester.ActivityRequester;
import app.data.db.activity.ActivityRepository;

public class ActivityDownloadTask {
    public ActivityDataMapper activityDataMapper;
    public ActivityRepository activityRepository;
    public ActivityRequester activityRequester;
}
