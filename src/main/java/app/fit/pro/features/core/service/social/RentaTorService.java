package app.fit.pro.features.core.service.social;

import app.cleanup.source.CountOnSubscribe;
import fit.android.common.domain.data.db.socialupdate.SocialUpdateColumns;

import rx.Single;

/**
 * The social updates kept in the app database.
 */
public class RentaTorService {

    /** Deletes all stored social updates; emits how many there were. */
    public Single<Integer> deleteAll() {
        return Single.fromCallable(() -> CountOnSubscribe.deleteAll(SocialUpdateColumns.TABLE_NAME));
    }
}
