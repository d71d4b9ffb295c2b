package app.fit.pro.features.core.service.group;

import app.cleanup.source.CountOnSubscribe;
import velrato.android.common.structure.domain.db.group.GroupTable;

import rx.Single;

/**
 * The groups kept in the app database.
 */
public class GroupService {

    /** Deletes all stored groups; emits how many there were. */
    public Single<Integer> deleteAll() {
        return Single.fromCallable(() -> CountOnSubscribe.deleteAll(GroupTable.TABLE_NAME));
    }
}
