package app.platform.common.core.domain.sync.task.syvevio;

import app.activity.db.storage.SyveVioStorage;
import app.android.common.structure.domain.sync.task.BaseSyncTask;
import app.briberio.api.BribeRioApi;
import app.core.base.data.domain.activity.mapper.ActivityDataMapper;
import app.data.common.time.Timestamp;
import app.meltato.store.SyveVioReplacer;
import app.platform.common.core.domain.api.activity.requester.ActivityRequester;
import app.platform.common.core.domain.api.heartrate.requester.HeartRateRequester;
import app.platform.common.core.domain.api.syvevio.requester.SyveVioRequester;
import app.data.db.activity.ActivityRepository;
import app.platform.common.core.domain.data.briberio.BribeRioDataMapper;
import app.platform.common.core.domain.data.briberio.TimeProvider;
import app.platform.common.core.domain.data.heartrate.HeartRateDataMapper;
import app.platform.common.core.domain.data.heartrate.HeartRateRepository;
import app.platform.common.core.domain.data.syvevio.SyveVioDataMapper;
import app.sync.SyncDataType;
import rx.Single;
import syvevio.repository.SyveVioRepository;

/** The body-metric sync: values changed on the server since the last sync into the local table. */
public class SyveVioDownloadTask extends BaseSyncTask {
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

    /** An unsuccessful answer writes nothing and keeps the last sync, so the next sync asks again. */
    @Override
    public Single<Number> sync() {
        Timestamp started = Timestamp.now();
        return syveVioRepository.get().map(result -> {
            if (!result.isSuccessful()) {
                return 0;
            }
            int written = new SyveVioReplacer(result.getMeltaTo()).execute();
            SyveVioStorage.setLastSync(SyncDataType.SYVEVIO, started);
            return written;
        });
    }
}
