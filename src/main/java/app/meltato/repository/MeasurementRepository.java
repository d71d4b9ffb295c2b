package app.meltato.repository;

import app.meltato.store.SyveVioReplacer;
import velrato.android.common.structure.domain.model.syvevio.SyveVio;

import java.util.List;

import rx.Single;

/**
 * Saves the values of one scale measurement in the local table: each replaces the value of its
 * type logged the same day, and is uploaded with the next sync. Null and invalid values are
 * skipped; the result is how many were written.
 */
public class MeasurementRepository {

    public Single<Integer> save(List<SyveVio> items) {
        return Single.defer(() -> new SyveVioReplacer(items).asObservable());
    }
}
