/*
 * Holds an activity data mapper and the ActivityRequester; ActivitySyncTask keeps one as
 * fetchTask.
 */
package app.platform.common.core.domain.sync.task.activity;

import app.core.base.data.domain.activity.mapper.ActivityDataMapper;
import app.platform.common.core.domain.api.activity.requester.ActivityRequester;

public class ActivityFetchTask {
    public ActivityDataMapper activityDataMapper;
    public ActivityRequester activityRequester;
}
