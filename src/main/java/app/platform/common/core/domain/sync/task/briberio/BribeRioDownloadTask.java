/*
 * Holds the BribeRio API, a BribeRioDataMapper, an activity data mapper and a TimeProvider, with
 * no methods; BribeRioSyncTask keeps it as downloadTask.
 */
package app.platform.common.core.domain.sync.task.briberio;

import app.briberio.api.BribeRioApi;
import app.core.base.data.domain.activity.mapper.ActivityDataMapper;
import app.platform.common.core.domain.data.briberio.BribeRioDataMapper;
import app.platform.common.core.domain.data.briberio.TimeProvider;

public class BribeRioDownloadTask {
    public ActivityDataMapper activityDataMapper;
    public BribeRioApi bribeRioApi;
    public BribeRioDataMapper bribeRioDataMapper;
    public TimeProvider timeProvider;
}
