/*
 * Holds an activity data mapper, the activity repository, the ActivityRequester, the BribeRio API
 * and a TimeProvider, and declares no methods; BribeRioSyncTask keeps one as deleteTask, and all
 * five fields start null.
 */
package app.platform.common.core.domain.sync.task.briberio;

import app.briberio.api.BribeRioApi;
import app.core.base.data.domain.activity.mapper.ActivityDataMapper;
import app.platform.common.core.domain.api.activity.requester.ActivityRequester;
import app.data.db.activity.ActivityRepository;
import app.platform.common.core.domain.data.briberio.TimeProvider;

public class BribeRioDeleteTask {
    public ActivityDataMapper activityDataMapper;
    public ActivityRepository activityRepository;
    public ActivityRequester activityRequester;
    public BribeRioApi bribeRioApi;
    public TimeProvider timeProvider;
}
