/*
 * Builds the JSON body for creating or updating one activity. The constructor writes each field
 * into itself under a fixed key, using the optional put helpers of OptionalJsonObject for most
 * scalars. Per-set data arrives as a list of SetEntry and is split into parallel arrays of values,
 * weights and rests. The act_inst_id value is also kept in mId, so request classes can read it
 * back through getId.
 */
package app.api.activity.body;

import app.activity.db.Activity2;
import app.api2.OptionalJsonObject;
import app.data.common.ApiClientHelper;
import app.core.common.data.base.value.Distance;
import app.core.common.data.base.value.Speed;
import app.data.common.time.Timestamp;
import app.common.base.domain.model.time.Duration;
import app.sets.SetEntry;
import app.sets.SetType;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ActivityRequestBody extends OptionalJsonObject {
    public final Long mId;

    public ActivityRequestBody(long actId, Long actInstId, int userId, long planId, long planInstId, Integer planDayIndex, int order, Timestamp timestamp, Timestamp timestampEdit, boolean done, int kcal, Duration duration, Distance distance, Speed speed, SetType setType, List<SetEntry> list, long steps, int restAfterExercise, String externalActivityId, Activity2.HealthSource healthSource, String clientId, boolean supersetWithNextAct, String note, String personalNote) {
        String doneKey;
        Object doneValue;
        this.mId = actInstId;
        // A JSONException is only logged. The object keeps whatever keys were written before the
        // failure, and construction still completes.
        try {
            put("act_id", actId);
            putOptLong("act_inst_id", actInstId);
            putOptInt("user_id", userId);
            putOptLong("plan_id", planId);
            putOptLong("plan_inst_id", planInstId);
            if (planDayIndex != null) {
                put("plan_day_index", (Object) planDayIndex);
            }
            putOptInt("order", order);
            // The done flag is sent as 1 or 0.
            if (done) {
                doneKey = "done";
                doneValue = Integer.valueOf(1);
            } else {
                doneKey = "done";
                doneValue = Integer.valueOf(0);
            }
            put(doneKey, doneValue);
            putOptTimestampAsSeconds("timestamp", timestamp);
            putOptTimestampAsSeconds("timestamp_edit", timestampEdit);
            putOptInt("kcal", kcal);
            // duration, distance and speed are dereferenced here, so none of them may be null.
            putOptInt("duration", duration.getValue());
            putOptFloat("distance", distance.value);
            putOptFloat("speed", speed.value);
            put("time_based", setType == SetType.SECONDS);
            JSONArray values = new JSONArray();
            JSONArray weights = new JSONArray();
            JSONArray rests = new JSONArray();
            // The arrays stay index-aligned: set i lands at position i of values, weights and
            // rests, and every entry needs a non-null weight. For example, two rep sets of 10 at
            // 20 and 8 at 22 give reps [10,8] and weights [20,22].
            for (int index = 0; index < list.size(); index++) {
                SetEntry setEntry = list.get(index);
                values.put(setEntry.value);
                weights.put(setEntry.weight.getValue());
                rests.put(setEntry.rest);
            }
            // Set values go under reps or time_reps according to the set type. Any other type
            // sends only weights and rest_sets, and time_based is true only for SECONDS.
            if (setType == SetType.REPS) {
                put("reps", values);
            } else if (setType == SetType.SECONDS) {
                put("time_reps", values);
            }
            put("weights", weights);
            put("rest_sets", rests);
            putOptLong("steps", steps);
            putOptInt("rest_after_exercise", restAfterExercise);
            putOptString("external_activity_id", externalActivityId);
            // Without a health source, external_origin is left out.
            if (healthSource != null) {
                putOptString("external_origin", healthSource.getExternalOrigin());
            }
            putOptString("client_id", clientId);
            putNote("note", note);
            putNote("personal_note", personalNote);
            put("superset_with_next_act", supersetWithNextAct);
        } catch (JSONException e) {
            ApiClientHelper.logException(e);
        }
    }

    /**
     * Turns a null note into an empty string, so the note keys are always present.
     */
    private void putNote(String key, String note) throws JSONException {
        if (note == null) {
            note = "";
        }
        put(key, (Object) note);
    }

    public Long getId() {
        return this.mId;
    }
}
