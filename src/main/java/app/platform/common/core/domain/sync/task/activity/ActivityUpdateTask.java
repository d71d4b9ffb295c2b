package app.platform.common.core.domain.sync.task.activity;

import app.core.base.data.domain.activity.mapper.ActivityDataMapper;
import app.platform.common.core.domain.api.activity.requester.ActivityRequester;
import i.a.b.d.b.c.activity.repository.ActivityRepository;

public class ActivityUpdateTask {
    public ActivityDataMapper activityDataMapper;
    public ActivityRepository activityRepository;
    public ActivityRequester activityRequester;
}
