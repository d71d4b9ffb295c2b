package app.platform.common.core.domain.data.activitydefinition;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import app.activitydefinition.ActivityDefinition;
import app.activitydefinition.ActivityDefinitionMapper;
import sync.elralor.download.AppComponentHolder;

/**
 * Writes downloaded activity definitions (the exercise library) into table activitydef: each over
 * the stored row with the same server id (actdefid), or as a new row.
 */
public class ActivityDefinitionDataMapper {
    public ActivityDefinitionMapper mapper;

    /** Returns how many definitions were stored. */
    public int store(List<ActivityDefinition> definitions) {
        SQLiteDatabase db = AppComponentHolder.getAppGraph().database();
        int stored = 0;
        db.beginTransaction();
        try {
            for (ActivityDefinition definition : definitions) {
                ContentValues values = mapper.toContentValues(definition);
                if (db.update("activitydef", values, "actdefid = ?", new String[]{String.valueOf(definition.id)}) == 0) {
                    db.insert("activitydef", null, values);
                }
                stored++;
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return stored;
    }
}
