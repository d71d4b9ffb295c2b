package app.fit.common.lib.data.checkin.barcode;

import app.cleanup.source.CountOnSubscribe;

import rx.Single;

/**
 * The club checkin barcodes kept in the app database, in the table {@link #TABLE_NAME}. The
 * current schema (DatabaseHelper) has no such table, so there is nothing to delete yet.
 */
public class CheckinBarcodeService {

    public static final String TABLE_NAME = "checkin_barcode";

    /** Deletes all stored checkin barcodes; emits how many there were. */
    public Single<Integer> deleteAll() {
        return Single.fromCallable(() -> CountOnSubscribe.deleteAll(TABLE_NAME));
    }
}
