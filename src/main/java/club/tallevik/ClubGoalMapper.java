/*
 * Converts club goals between database rows and API JSON models: toContentValues writes a row and
 * mapCursor reads one back, and mapJsonList builds goals from JSON. The column names in
 * toContentValues and mapCursor must change together. The userDetails field is shared state that
 * must be set before mapJsonList runs, because each JSON goal takes its club id from it rather
 * than from the JSON.
 */
package club.tallevik;

import android.content.ContentValues;
import android.database.Cursor;

import velrato.android.common.structure.domain.api.clubgoal.ClubGoalJsonModel;

import app.util.CollectionUtils;
import app.data.common.ApiClientHelper;
import app.data.common.JsonStringListConverter;
import velrato.android.common.structure.domain.UserDetails;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ClubGoalMapper extends JsonStringListConverter implements JsonStringListConverter.JsonListMapper<ClubGoalJsonModel, ClubGoal>, JsonStringListConverter.EntityMarker<ClubGoal>, JsonStringListConverter.CursorMapper {

    /**
     * Supplies the club id for mapJsonList. If it is unset, that method throws the
     * uninitialized-property exception on its first element; an empty list never reads it.
     */
    public UserDetails userDetails;

    public ContentValues toContentValues(ClubGoal clubGoal) {
        if (clubGoal == null) {
            Intrinsics.checkNotNullParameter(clubGoal, "clubGoal");
            throw null;
        }

        ContentValues values = new ContentValues();
        values.put("club_id", clubGoal.clubId);
        values.put("goal_id", clubGoal.goalId);
        values.put("technical_value", clubGoal.technicalValue);
        // Stored as a Boolean entry; mapCursor reads it back through ApiClientHelper.getBoolean.
        values.put("enabled", clubGoal.enabled);
        values.put("name", clubGoal.name);
        values.put("ord", clubGoal.order);
        return values;
    }

    @Override
    public Object mapCursor(Cursor cursor) {
        if (cursor == null) {
            Intrinsics.checkNotNullParameter(cursor, "cursor");
            throw null;
        }

        // Columns are looked up by name with getColumnIndexOrThrow, so a cursor missing any of
        // them throws IllegalArgumentException instead of reading a wrong index.
        long clubId = cursor.getLong(cursor.getColumnIndexOrThrow("club_id"));
        long goalId = cursor.getLong(cursor.getColumnIndexOrThrow("goal_id"));
        String technicalValue = cursor.getString(cursor.getColumnIndexOrThrow("technical_value"));
        // A null technical value or name in the row fails here with a Kotlin null-check exception,
        // before the ClubGoal constructor runs.
        Intrinsics.checkNotNullExpressionValue(technicalValue, "getString(cursor, TECHNICAL_VALUE)");
        boolean enabled = ApiClientHelper.getBoolean(cursor, "enabled");
        String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
        Intrinsics.checkNotNullExpressionValue(name, "getString(cursor, NAME)");
        long order = cursor.getLong(cursor.getColumnIndexOrThrow("ord"));
        return new ClubGoal(clubId, goalId, technicalValue, enabled, name, order);
    }

    @Override
    public List<ClubGoal> mapJsonList(List<ClubGoalJsonModel> jsonModels) {
        if (jsonModels == null) {
            Intrinsics.checkNotNullParameter(jsonModels, "jsonModels");
            throw null;
        }

        // The list is presized from the input size, with 10 as the default; elements are mapped in
        // input order.
        Collection<ClubGoal> goals = new ArrayList(CollectionUtils.collectionSizeOrDefault((Iterable) jsonModels, 10));
        for (ClubGoalJsonModel jsonModel : jsonModels) {
            if (jsonModel == null) {
                Intrinsics.checkNotNullParameter(jsonModel, "jsonModel");
                throw null;
            }

            UserDetails userDetails1 = this.userDetails;
            if (userDetails1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userDetails");
                throw null;
            }

            long clubId = userDetails1.getClubId();
            long goalId = jsonModel.getId();
            String technicalValue = jsonModel.getTechnical_name();
            boolean enabled = jsonModel.getEnabled();
            String name = jsonModel.getName();
            long order = jsonModel.getOrder();

            ClubGoal item = new ClubGoal(clubId, goalId, technicalValue, enabled, name, order);
            goals.add(item);
        }

        // Returns a new mutable list; an empty input gives an empty list.
        return CollectionsKt.toMutableList(goals);
    }
}
