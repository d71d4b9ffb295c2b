package app.meltato.repository;

import app.common.domain.bodymetric.BodyMetricRepository;
import app.meltato.store.SyveVioListWriter;
import app.meltato.store.SyveVioReplacer;
import fitness.android.common.structure.presentation.progress.detail.model.graph.TimeFrame;
import velrato.android.common.structure.domain.model.syvevio.SyveVio;

import java.util.ArrayList;
import java.util.List;

import rx.Single;

/**
 * Saves the values of one scale measurement in the local table: each replaces the value of its
 * type logged the same day (a synced one stays flagged for the sync's delete), and is uploaded
 * with the next sync. Null and invalid values are
 * skipped; the result is how many were written.
 */
public class MeasurementRepository {

    public Single<Integer> save(List<SyveVio> items) {
        return Single.defer(() -> {
            // A synced value that is replaced stays, flagged, for the sync to delete on the server.
            List<SyveVio> replaced = new ArrayList<>();
            for (SyveVio item : items) {
                if (item != null && item.isValid()) {
                    TimeFrame day = new TimeFrame(null, item.timestamp.getStartOfDay(), item.timestamp.getEndOfDay());
                    for (SyveVio same : new BodyMetricRepository().findByTypeInTimeFrame(item.type, day, item.userId).toBlocking().value()) {
                        if (same.metricId != null) {
                            replaced.add(same);
                        }
                    }
                }
            }
            new SyveVioListWriter(replaced).execute();
            return new SyveVioReplacer(items).asObservable();
        });
    }
}
