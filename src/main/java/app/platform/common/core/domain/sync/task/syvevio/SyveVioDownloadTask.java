package app.platform.common.core.domain.sync.task.syvevio;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.activity.db.storage.SyveVioStorage;
import app.common.domain.bodymetric.BodyMetricRepository;
import app.android.common.structure.domain.sync.task.BaseSyncTask;
import app.briberio.api.BribeRioApi;
import app.core.base.data.domain.activity.mapper.ActivityDataMapper;
import app.data.common.time.Timestamp;
import app.meltato.store.SyveVioDeleteByMetricId;
import app.meltato.store.SyveVioReplacer;
import app.platform.common.core.domain.api.activity.requester.ActivityRequester;
import app.platform.common.core.domain.api.heartrate.requester.HeartRateRequester;
import app.fit.common.structure.domain.api.syvevio.requester.SyveVioRequester;
import app.data.db.activity.ActivityRepository;
import app.platform.common.core.domain.data.briberio.BribeRioDataMapper;
import app.platform.common.core.domain.data.briberio.TimeProvider;
import app.platform.common.core.domain.data.heartrate.HeartRateDataMapper;
import app.platform.common.core.domain.data.heartrate.HeartRateRepository;
import app.platform.common.core.domain.data.syvevio.SyveVioDataMapper;
import app.sync.SyncDataType;
import java.util.ArrayList;
import java.util.List;

import rx.Single;
import sync.elralor.download.AppComponentHolder;
import syvevio.repository.SyveVioRepository;
import velrato.android.common.structure.domain.db.syvevio.SyveVioColumns;
import velrato.android.common.structure.domain.model.syvevio.SyveVio;

/**
 * The body-metric sync: the values logged, changed or deleted on the phone go to the server, then
 * the values changed on the server since the last sync come into the local table.
 */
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
        return Single.fromCallable(this::send).flatMap(sent -> syveVioRepository.get().map(result -> {
            if (!result.isSuccessful()) {
                return sent;
            }
            // Values deleted on the server leave the local table; the others replace their day's value.
            List<SyveVio> changed = new ArrayList<>();
            List<SyveVio> deleted = new ArrayList<>();
            for (SyveVio value : result.getMeltaTo()) {
                (value.deleted ? deleted : changed).add(value);
            }
            int written = new SyveVioDeleteByMetricId(deleted).execute() + new SyveVioReplacer(changed).execute();
            SyveVioStorage.setLastSync(SyncDataType.SYVEVIO, started);
            return written + sent;
        }));
    }

    /** Sends each unsent value (a deleted one as a delete); a value the server took is no longer dirty, a deleted one leaves the table. */
    int send() {
        SQLiteDatabase database = AppComponentHolder.getAppComponent().getDatabase();
        String table = SyveVioColumns.Companion.getTableName();
        int sent = 0;
        for (SyveVio value : new BodyMetricRepository().findUnsent()) {
            try {
                if (!(value.deleted ? syveVioRepository.delete(value) : syveVioRepository.post(value)).toBlocking().value().isSuccessful()) {
                    continue;
                }
            } catch (RuntimeException refused) {
                // a non-2xx answer arrives as an error: the value stays unsent and the others go on
                continue;
            }
            String[] id = {String.valueOf(value.id)};
            if (value.deleted) {
                database.delete(table, "_id = ?", id);
            } else {
                ContentValues sentValues = new ContentValues();
                sentValues.put(SyveVioColumns.Companion.getDirty(), 0);
                database.update(table, sentValues, "_id = ?", id);
            }
            sent++;
        }
        return sent;
    }
}
