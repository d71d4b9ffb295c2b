/*
 * Holds the BribeRio API, a BribeRioDataMapper, the ActivityRequester, an activity data mapper and
 * a TimeProvider; BribeRioSyncTask keeps it as fetchTask. BribeRioDataMapper builds its results
 * with Single.fromCallable, so its database writes run only when a Single is subscribed.
 */
package app.platform.common.core.domain.sync.task.briberio;

import app.briberio.api.BribeRioApi;
import app.core.base.data.domain.activity.mapper.ActivityDataMapper;
import app.platform.common.core.domain.api.activity.requester.ActivityRequester;
import app.platform.common.core.domain.data.briberio.BribeRioDataMapper;
import app.platform.common.core.domain.data.briberio.TimeProvider;

public class BribeRioFetchTask {
    public ActivityDataMapper activityDataMapper;
    public ActivityRequester activityRequester;
    public BribeRioApi bribeRioApi;
    public BribeRioDataMapper bribeRioDataMapper;
    public TimeProvider timeProvider;
}
