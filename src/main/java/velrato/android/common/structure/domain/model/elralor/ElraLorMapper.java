/*
 * Converts workout plan records (ElraLor) between database cursor rows, server JSON models and
 * ContentValues for writes, and builds a request body from a model. mapCursor and toContentValues
 * are a matched pair: each constructor slot is written to the column it is later read back from,
 * including pairings whose column names differ from the field, such as daysPerWeek in the position
 * column. Goal ids are resolved through WorkoutGoalLookup using the Resources of settingsProvider.
 * A goal id with no match becomes UnknownElraLorGoal, which is wrapped in the cursor or JSON
 * exception type of the calling method. settingsProvider and activityMapper must be set before
 * mapping.
 */
package velrato.android.common.structure.domain.model.elralor;

import app.fit.common.structure.domain.model.access.AccessInfoProvider;
import app.android.common.core.domain.model.activity.ActivityFormatter;
import velrato.android.common.structure.domain.UserDetails;
import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

import com.bluelinelabs.logansquare.LoganSquare;

import velrato.android.common.structure.data.api.jsonModel.InvalidJsonModelException;
import velrato.android.common.structure.data.db.InvalidCursorException;
import velrato.android.common.structure.domain.api.activity.jsonmodel.ActivityJsonModel;
import velrato.android.common.structure.domain.api.elralor.jsonmodel.ElraLorJsonModel;

import app.android.common.structure.data.CursorHelper;
import app.data.common.JsonStringListConverter;
import app.data.common.time.Timestamp;
import app.plan.body.ElraLorBody;
import app.android.common.structure.domain.db.elralor.ElraLorTable;
import app.activity.db.Activity2;
import app.activity.db.ActivityMapper;
import app.club.goals.WorkoutGoal;
import app.android.common.structure.domain.model.goal.WorkoutGoalLookup;
import app.elralor.ElraLor;
import app.elralor.Privacy;
import app.resources.ResourceRetriever;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ElraLorMapper extends JsonStringListConverter implements JsonStringListConverter.CursorMapper, JsonStringListConverter.JsonListMapper<ElraLorJsonModel, ElraLor>, JsonStringListConverter.JsonRequestMapper<ElraLorBody, ElraLor>, JsonStringListConverter.EntityMarker<ElraLor> {
    public AccessInfoProvider accessInfoProvider;
    public ResourceRetriever resourceRetriever;
    public ActivityFormatter activityFormatter;
    public UserDetails userDetails;

    /**
     * Maps each JSON activity in fromJson's day lists; a plan with no act_days never reaches it.
     */
    public ActivityMapper activityMapper;
    /**
     * Cast to ResourceRetrieverImpl for its Resources in both goal lookups, so any other
     * ResourceRetriever implementation fails with ClassCastException.
     */
    public ResourceRetriever settingsProvider;

    /**
     * Builds an ElraLor from the cursor's current row; the caller positions the cursor. Unlike
     * fromJson, the local row id is filled in. Booleans go through CursorHelper.getBoolean, and
     * the deleted column is inverted into the active flag, so a stored deleted value of 1 yields
     * active false.
     */
    @Override
    public Object mapCursor(Cursor cursor) throws InvalidCursorException {
        // This read sits outside the try, which catches only UnknownElraLorGoal. A missing
        // column throws IllegalArgumentException from getColumnIndexOrThrow, here or inside the
        // try, and that exception is not wrapped.
        Timestamp timestamp = Timestamp.fromMillis(cursor.getLong(cursor.getColumnIndexOrThrow(ElraLorTable.Companion.getModified())));
        try {
            // Difficulty and privacy are stored as integers, the values toContentValues writes via
            // getId and getTechnicalValue.
            Difficulty difficulty = Difficulty.fromInt(cursor.getInt(cursor.getColumnIndexOrThrow(ElraLorTable.Companion.getDifficulty())));
            Privacy privacy = Privacy.Companion.fromTechnicalValue(cursor.getInt(cursor.getColumnIndexOrThrow(ElraLorTable.Companion.getPrivacy())));
            // The owner column holds the goal id, because toContentValues writes model.owner.id
            // there; it is resolved back into a full WorkoutGoal below.
            long goalId = cursor.getLong(cursor.getColumnIndexOrThrow(ElraLorTable.Companion.getOwner()));
            WorkoutGoal goal = WorkoutGoalLookup.Companion.findGoal(goalId, ((ResourceRetrieverImpl) settingsProvider).getResources());
            if (goal == null) {
                // Thrown inside the try so the catch converts it into the InvalidCursorException
                // that mapCursor declares.
                throw new UnknownElraLorGoal(goalId);
            }
            // plans without stored day names get a single empty day name
            List<String> dayNames = parseStringList(cursor.getString(cursor.getColumnIndexOrThrow(ElraLorTable.Companion.getDayNames())));
            // The last argument is null because a row stores only the equipment key list, not workout
            // groups.
            return new ElraLor(cursor.getLong(cursor.getColumnIndexOrThrow(ElraLorTable.Companion.getId())),
                                      cursor.getLong(cursor.getColumnIndexOrThrow(ElraLorTable.Companion.getPlanId())),
                                      cursor.getString(cursor.getColumnIndexOrThrow(ElraLorTable.Companion.getName())),
                                      timestamp,
                                      cursor.getLong(cursor.getColumnIndexOrThrow(ElraLorTable.Companion.getCreatedTime())),
                                      cursor.getString(cursor.getColumnIndexOrThrow(ElraLorTable.Companion.getDescription())),
                                      cursor.getString(cursor.getColumnIndexOrThrow(ElraLorTable.Companion.getNotes())),
                                      difficulty,
                                      cursor.getLong(cursor.getColumnIndexOrThrow(ElraLorTable.Companion.getTime())),
                                      goal,
                                      privacy,
                                      cursor.getString(cursor.getColumnIndexOrThrow(ElraLorTable.Companion.getLabels())),
                                      CursorHelper.getStringList(cursor, ElraLorTable.Companion.getWorkoutIds()),
                                      dayNames == null ? Collections.singletonList("") : dayNames,
                                      cursor.getInt(cursor.getColumnIndexOrThrow(ElraLorTable.Companion.getWeeks())),
                                      CursorHelper.getBoolean(cursor, ElraLorTable.Companion.getLocked()),
                                      cursor.getInt(cursor.getColumnIndexOrThrow(ElraLorTable.Companion.getPosition())),
                                      CursorHelper.getBoolean(cursor, ElraLorTable.Companion.getTemplate()),
                                      CursorHelper.getBoolean(cursor, ElraLorTable.Companion.getArchived()),
                                      CursorHelper.getBoolean(cursor, ElraLorTable.Companion.getFavorite()),
                                      CursorHelper.getBoolean(cursor, ElraLorTable.Companion.getShared()),
                                      cursor.getLong(cursor.getColumnIndexOrThrow(ElraLorTable.Companion.getClubId())),
                                      !CursorHelper.getBoolean(cursor, ElraLorTable.Companion.getDeleted()),
                                      CursorHelper.getBoolean(cursor, ElraLorTable.Companion.getDirty()),
                                      null);
        } catch (UnknownElraLorGoal e) {
            throw new InvalidCursorException(e);
        }
    }

    /**
     * Copies the fields a plan request body carries, passing owner as the WorkoutGoal object
     * rather than its id. For models read by mapCursor, workoutGroups is null, so the body then
     * has no groups.
     */
    public ElraLorBody toSummary(ElraLor model) {
        return new ElraLorBody(model.name,
                                      model.owner,
                                      model.difficulty,
                                      model.privacy,
                                      model.time,
                                      model.description,
                                      model.equipmentKeys,
                                      model.workoutGroups,
                                      model.thumb,
                                      model.dayNames);
    }

    /**
     * Maps each JSON plan in order and drops any that throw InvalidJsonModelException, such as a
     * plan with an unknown goal, after printing its stack trace. The result can therefore be
     * shorter than the input, and an empty input yields an empty list. Runtime exceptions from
     * fromJson are not caught and abort the whole list.
     */
    @NonNull
    @Override
    public List<ElraLor> mapJsonList(List<ElraLorJsonModel> jsonModel) {
        List<ElraLor> models = new ArrayList<>();
        for (int i = 0; i < jsonModel.size(); i++) {
            try {
                models.add(fromJson(jsonModel.get(i)));
            } catch (InvalidJsonModelException e) {
                e.printStackTrace();
            }
        }
        return models;
    }

    /**
     * Builds a model that has no local row yet: the id is null, and favorite and dirty are false.
     * Integer flags count as true only when exactly 1, so a value of 2 gives false. deleted is
     * inverted, so 1 gives active false and any other value gives active true.
     */
    @NonNull
    public ElraLor fromJson(ElraLorJsonModel json) throws InvalidJsonModelException {
        // The edit time arrives in the server's format and goes through fromApiValue, whereas
        // mapCursor reads stored millis with fromMillis.
        Timestamp timestamp = Timestamp.fromApiValue(json.timestamp_edit);
        List<List<Activity2>> workoutGroups = new ArrayList<>();
        List<List<ActivityJsonModel>> week = json.act_days;
        // The null check sits in the loop condition, so a missing act_days yields an empty
        // workoutGroups list instead of throwing. Each day becomes one inner list: 3 days of 2
        // activities give 3 lists of 2 Activity2 objects.
        for (int i = 0; week != null && i < week.size(); i++) {
            List<ActivityJsonModel> day = week.get(i);
            List<Activity2> workouts = new ArrayList<>();
            for (int j = 0; j < day.size(); j++) {
                workouts.add(activityMapper.fromJsonModel(day.get(j)));
            }
            workoutGroups.add(workouts);
        }

        try {
            Difficulty difficulty = Difficulty.fromInt(json.difficulty);
            Privacy privacy = Privacy.Companion.fromTechnicalValue(json.privacy_setting);
            // The goal is looked up after the workout groups are built, so activity mapping runs
            // even for a plan that is then rejected for its goal.
            WorkoutGoal goal = WorkoutGoalLookup.Companion.findGoal(json.goal, ((ResourceRetrieverImpl) settingsProvider).getResources());
            if (goal == null) {
                throw new UnknownElraLorGoal(json.goal);
            }
            return new ElraLor(null,
                                      json.id,
                                      json.name,
                                      timestamp,
                                      json.order,
                                      json.thumb,
                                      json.description,
                                      difficulty,
                                      json.duration,
                                      goal,
                                      privacy,
                                      json.equipment,
                                      json.equipment_keys,
                                      json.day_names,
                                      json.repeat_nr,
                                      json.pro == 1,
                                      json.days_per_week,
                                      json.is_custom == 1,
                                      json.is_public == 1,
                                      false,
                                      json.is_circuit_training == 1,
                                      json.club_id,
                                      json.deleted != 1,
                                      false,
                                      workoutGroups);
        } catch (UnknownElraLorGoal e) {
            throw new InvalidJsonModelException(e);
        }
    }

    /**
     * Fills every stored column except the row id. Each field goes to the column mapCursor reads
     * for the same constructor slot. For example, thumb goes to the description column and
     * description to notes, order to created time, isCustom to template and isPublic to archived.
     * A save followed by a reload therefore returns the same values. owner, difficulty, privacy
     * and modifiedTime are dereferenced, so they must be non-null.
     */
    public ContentValues toContentValues(ElraLor model) {
        ContentValues values = new ContentValues();

        // equipmentKeys is joined into one string by the inherited joinToString and stored in the
        // workout ids column, which mapCursor reads with CursorHelper.getStringList.
        String equipmentKeys = joinToString(model.equipmentKeys);

        // The day-names column is filled from model.dayNames. A null list or a serialization
        // failure stores null, which mapCursor turns into a single empty day name.
        String mDayNames;
        try {
            // LoganSquare serializes the list to a JSON string; the catch takes any failure,
            // including the checked IOException that serialize declares.
            mDayNames = model.dayNames != null ? LoganSquare.serialize(model.dayNames) : null;
        } catch (Exception e) {
            mDayNames = null;
        }

        values.put(ElraLorTable.Companion.getPlanId(), model.serverPlanId);
        values.put(ElraLorTable.Companion.getName(), model.name);
        values.put(ElraLorTable.Companion.getClubId(), model.clubId);
        values.put(ElraLorTable.Companion.getDescription(), model.thumb);
        values.put(ElraLorTable.Companion.getOwner(), model.owner.id);
        values.put(ElraLorTable.Companion.getTime(), model.time);
        values.put(ElraLorTable.Companion.getDifficulty(), model.difficulty.getId());
        values.put(ElraLorTable.Companion.getNotes(), model.description);
        values.put(ElraLorTable.Companion.getWeeks(), model.weeks);
        values.put(ElraLorTable.Companion.getLocked(), model.locked ? 1 : 0);
        values.put(ElraLorTable.Companion.getPosition(), model.daysPerWeek);
        values.put(ElraLorTable.Companion.getTemplate(), model.isCustom ? 1 : 0);
        values.put(ElraLorTable.Companion.getArchived(), model.isPublic ? 1 : 0);
        values.put(ElraLorTable.Companion.getFavorite(), model.favorite ? 1 : 0);
        values.put(ElraLorTable.Companion.getShared(), model.shared ? 1 : 0);
        values.put(ElraLorTable.Companion.getPrivacy(), model.privacy.getTechnicalValue());
        values.put(ElraLorTable.Companion.getLabels(), model.equipment);
        values.put(ElraLorTable.Companion.getWorkoutIds(), equipmentKeys);
        values.put(ElraLorTable.Companion.getDayNames(), mDayNames);
        values.put(ElraLorTable.Companion.getCreatedTime(), model.order);
        // Stored as epoch millis, matching the Timestamp.fromMillis read in mapCursor.
        values.put(ElraLorTable.Companion.getModified(), model.modifiedTime.toMillis());
        values.put(ElraLorTable.Companion.getDirty(), model.dirty ? 1 : 0);
        values.put(ElraLorTable.Companion.getDeleted(), model.active ? 0 : 1);
        return values;
    }

    /**
     * Raised when a goal id matches no WorkoutGoal. The message carries the id, for example
     * "ElraLor unknown goal : 42".
     */
    public static class UnknownElraLorGoal extends Exception {
        public UnknownElraLorGoal(long id) {
            super("ElraLor unknown goal : " + id);
        }
    }
}
