package app.platform.common.core.domain.sync.task.syvevio;

import app.briberio.api.BribeRioApi;
import app.core.base.data.domain.activity.mapper.ActivityDataMapper;
import app.platform.common.core.domain.api.activity.requester.ActivityRequester;
import app.platform.common.core.domain.api.heartrate.requester.HeartRateRequester;
import app.platform.common.core.domain.api.syvevio.requester.SyveVioRequester;
import app.data.db.activity.ActivityRepository;
import app.platform.common.core.domain.data.briberio.BribeRioDataMapper;
import app.platform.common.core.domain.data.briberio.TimeProvider;
import app.platform.common.core.domain.data.heartrate.HeartRateDataMapper;
import app.platform.common.core.domain.data.heartrate.HeartRateRepository;
import app.platform.common.core.domain.data.syvevio.SyveVioDataMapper;
import syvevio.repository.SyveVioRepository;

public class SyveVioDownloadTask {
    public ActivityDataMapper activityDataMapper;
    public ActivityRepository activityRepository;
    public ActivityRequester activityRequester;
    public BribeRioApi bribeRioApi;
    public BribeRioDataMapper bribeRioDataMapper;
    public HeartRateDataMapper heartRateDataMapper;
    public HeartRateRepository heartRateRepository;
    public HeartRateRequester heartRateRequester;
    public SyveVioDataMapper syveVioDataMapper;
    public SyveVioRepository syveVioRepository;
    public SyveVioRequester syveVioRequester;
    public TimeProvider timeProvider;
}
