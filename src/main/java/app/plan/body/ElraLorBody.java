/*
 * Builds the JSON body that describes a plan definition. The constructor writes the scalar plan
 * fields and the equipment and day-name arrays, then a nested array with one inner array per day.
 * Each inner array holds one object per activity, with set values and rests stored in parallel
 * arrays.
 */
package app.plan.body;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import velrato.android.common.structure.domain.model.elralor.Difficulty;

import app.activity.db.Activity2;
import app.api2.OptionalJsonObject;
import app.club.goals.WorkoutGoal;
import app.data.common.ApiClientHelper;
import app.elralor.Privacy;
import app.sets.SetEntry;
import app.sets.SetType;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ElraLorBody extends OptionalJsonObject {

    public ElraLorBody(String name, WorkoutGoal goal, Difficulty difficulty, Privacy privacySetting, long duration, String description, List<String> equipmentKeys, List<List<Activity2>> activityList, String thumbnailPath, List<String> dayNameList) {
        // A JSONException is only logged, so keys after the failing put are skipped and the partly
        // filled object is kept.
        try {
            put("name", name);
            // goal, difficulty and privacySetting are dereferenced, so a null one throws
            // NullPointerException, which this catch does not handle.
            put("goal", goal.goalType);
            put("difficulty", difficulty.getId());
            put("privacy_setting", privacySetting.getTechnicalValue());
            put("duration", duration);
            put("description", description);
            put("equipment_keys", new JSONArray(equipmentKeys));
            put("act_days", createDaysWithActivitiesJsonArray(activityList));
            put("day_names", new JSONArray(dayNameList));
            putOptString("thumb", thumbnailPath);
        } catch (JSONException e) {
            ApiClientHelper.logException(e);
        }
    }

    @NonNull
    private JSONArray createActivitiesForDayJsonArray(List<Activity2> activities) {
        JSONArray messageForThisDay = new JSONArray();
        for (int j = 0; j < activities.size(); j++) {
            OptionalJsonObject activityJsonObject = createActivityJsonObject(activities.get(j));
            if (activityJsonObject != null) {
                messageForThisDay.put(activityJsonObject);
            }
        }
        return messageForThisDay;
    }

    @Nullable
    private OptionalJsonObject createActivityJsonObject(Activity2 a) {
        OptionalJsonObject actJSONObject;
        try {
            actJSONObject = new OptionalJsonObject();
            actJSONObject.put("act_id", a.actDefId);
            actJSONObject.put("timestamp_edit", a.endDate.getSeconds());
            actJSONObject.putOptInt("duration", a.duration.getSeconds());

            JSONArray actRepsTimeReps = new JSONArray();
            JSONArray actRestSets = new JSONArray();

            List<SetEntry> setEntries = a.sets;
            for (int k = 0; k < setEntries.size(); k++) {
                SetEntry set = setEntries.get(k);
                // value and rest are put at the same index, so reps[k] or time_reps[k] pairs with
                // rest_sets[k].
                actRepsTimeReps.put(set.value);
                actRestSets.put(set.rest);
            }

            SetType setType = a.setType;
            // Only SECONDS makes time_based true. Values go under reps for REPS and time_reps for
            // SECONDS, and under neither key for any other set type, though rest_sets is still
            // written.
            boolean temp_time_based = (setType == SetType.SECONDS);
            actJSONObject.put("time_based", temp_time_based);
            if (setType == SetType.REPS) {
                actJSONObject.put("reps", actRepsTimeReps);
            } else if (setType == SetType.SECONDS) {
                actJSONObject.put("time_reps", actRepsTimeReps);
            }

            actJSONObject.put("rest_sets", actRestSets);
            actJSONObject.putOptInt("rest_after_exercise", a.getLastRestPeriod());
            actJSONObject.put("superset_with_next_act", a.isManual);

            // The note key is left out entirely when hasName is false.
            if (a.hasName()) {
                actJSONObject.put("note", a.name);
            }

        } catch (JSONException e) {
            ApiClientHelper.logException(e);
            // Returning null makes the day builder skip this activity instead of adding a partial
            // object.
            return null;
        }
        return actJSONObject;
    }

    @NonNull
    private JSONArray createDaysWithActivitiesJsonArray(List<List<Activity2>> activityList) {
        JSONArray days = new JSONArray();
        for (int i = 0, size = activityList.size(); i < size; i++) {
            List<Activity2> activities = activityList.get(i);
            JSONArray activitiesForDay = createActivitiesForDayJsonArray(activities);
            days.put(activitiesForDay);
        }
        return days;
    }

}
