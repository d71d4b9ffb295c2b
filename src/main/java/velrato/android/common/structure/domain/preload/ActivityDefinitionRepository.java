package velrato.android.common.structure.domain.preload;

import android.database.sqlite.SQLiteDatabase;

import app.activitydefinition.ActivityDefinition;
import app.activitydefinition.ActivityDefinitionMapper;
import app.db.activitydef.ActivityDefinitionTable;
import sync.elralor.download.AppComponentHolder;

import java.util.List;

import javax.inject.Inject;

import rx.Single;

/**
 * Preloads the activity definitions: downloads them and stores them in the activity definition
 * table, a definition already stored being replaced.
 */
public class ActivityDefinitionRepository {

    @Inject
    public i.a.b.d.b.c.activity.definition.repository.ActivityDefinitionRepository requester;

    @Inject
    public ActivityDefinitionMapper mapper;

    @Inject
    public ActivityDefinitionRepository() {
    }

    /** Emits the time the download and storing took, in milliseconds. */
    public Single<Long> preload() {
        return Single.defer(() -> {
            final long start = System.currentTimeMillis();
            return requester.get().map(definitions -> {
                store(definitions);
                return System.currentTimeMillis() - start;
            });
        });
    }

    private void store(List<ActivityDefinition> definitions) {
        SQLiteDatabase database = AppComponentHolder.getAppComponent().getDatabase();
        database.beginTransaction();
        try {
            for (ActivityDefinition definition : definitions) {
                database.insertWithOnConflict(ActivityDefinitionTable.Companion.getTableName(), null,
                        mapper.toContentValues(definition), SQLiteDatabase.CONFLICT_REPLACE);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
