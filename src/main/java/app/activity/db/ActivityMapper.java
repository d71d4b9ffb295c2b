/*
 * Converts workout activity records between four forms: cursor rows and ContentValues for the
 * local table, server JSON models, and request bodies for the API. mapCursor and fromJsonModel
 * both rebuild the list of sets from parallel arrays of values, weights and rest times, using zero
 * for a missing weight and 30 seconds for a missing rest. toContentValues flattens the sets back
 * into those column arrays, index by index. The unit fields on the instance tag every speed,
 * distance and weight that is read, so they must be assigned before any mapping call, and
 * mapJsonList simply applies fromJsonModel to each element.
 */
package app.activity.db;

import app.activitydefinition.ActivityDefinitionMapper;
import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.data.common.ApiClientHelper;
import app.data.common.JsonStringListConverter;
import app.core.common.data.base.value.Distance;
import app.core.unit.DistanceUnit;
import app.core.common.data.base.value.Speed;
import app.core.unit.SpeedUnit;
import app.data.common.time.Timestamp;
import app.data.common.model.Weight;
import app.core.unit.WeightUnit;
import app.sets.SetEntry;
import app.sets.SetType;
import app.api.activity.body.ActivityRequestBody;
import app.common.base.domain.model.time.Duration;

import velrato.android.common.structure.domain.api.activity.jsonmodel.ActivityJsonModel;

import lib.storage.encoding.binary.arrays.ArrayCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import static app.client.common.data.core.db.instance.ActivityAnalytics.COLUMNS;

/**
 * Implements the cursor, JSON-list and request-body mapping contracts of JsonStringListConverter,
 * and calls joinToString from its supertypes to write the text-encoded integer list columns.
 */
public class ActivityMapper extends JsonStringListConverter
        implements JsonStringListConverter.CursorMapper<Activity2>, JsonStringListConverter.EntityMarker<Activity2>,
        JsonStringListConverter.JsonListMapper<ActivityJsonModel, Activity2>,
        JsonStringListConverter.JsonRequestMapper<ActivityRequestBody, Activity2> {
    public ActivityDefinitionMapper definitionMapper;

    /**
     * These units are attached to every Speed, Distance and Weight built by mapCursor and
     * fromJsonModel. The mapper passes stored numbers through without converting them, so a null
     * or wrong unit here mislabels every value it reads.
     */
    public SpeedUnit speedUnit;
    public DistanceUnit distanceUnit;
    public WeightUnit weightUnit;

    /**
     * Copies the activity into an API request body, field by field in constructor order. energy
     * and heartRate are dereferenced here, so both must be non-null or this throws
     * NullPointerException, whereas toContentValues accepts a null energy.
     */
    public ActivityRequestBody toSummary(Activity2 activity) {
        return new ActivityRequestBody(
                activity.actDefId,
                activity.actInstId,
                activity.userId,
                activity.planId,
                activity.planInstId,
                activity.steps,
                activity.repeatCount,
                activity.startDate,
                activity.endDate,
                activity.active,
                activity.energy.value,
                activity.duration,
                activity.measurement,
                activity.level,
                activity.setType,
                activity.sets,
                activity.heartRate.intValue(),
                activity.getLastRestPeriod(),
                activity.label,
                activity.healthSource,
                activity.externalReference,
                activity.isManual,
                activity.name,
                activity.note
        );
    }

    @Override
    public Activity2 mapCursor(Cursor c) {
        COLUMNS.getDuration();
        Duration duration = new Duration(c.getLong(c.getColumnIndexOrThrow("duration")), TimeUnit.SECONDS);
        COLUMNS.getSpeed();
        Speed speed = new Speed(c.getFloat(c.getColumnIndexOrThrow("speed")), speedUnit);
        COLUMNS.getDistance();
        Distance distance = new Distance(c.getFloat(c.getColumnIndexOrThrow("distance")), distanceUnit);
        List<SetEntry> sets = new ArrayList<>();

        COLUMNS.getSetType();
        SetType setType = SetType.fromId(c.getInt(c.getColumnIndexOrThrow("set_type")));

        COLUMNS.getWeights();
        // The weights blob is decoded once and shared by both set-type branches. It may be shorter
        // than the value array, which the per-set lookups below allow for.
        float[] weights = ArrayCodec.decodeFloatArray(c.getBlob(c.getColumnIndexOrThrow("weights")));
        COLUMNS.getRestsAfterSets();
        int[] restsAfterSets = ApiClientHelper.getIntArray(c, "rests_after_sets");
        // Only REPS and SECONDS produce set entries; any other set type leaves sets empty even if
        // the arrays hold data. Example: reps [10, 8, 6], weights [20.0] and rests [60, 45] give
        // entries (10, 20.0, 60), (8, 0, 45) and (6, 0, 30).
        if (setType == SetType.REPS) {
            COLUMNS.getReps();
            int[] reps = ArrayCodec.decodeIntArray(c.getBlob(c.getColumnIndexOrThrow("reps")));
            if (reps.length > 0) {
                for (int i = 0; i < reps.length; i++) {
                    int rep = reps[i];
                    // Weights may not be logged per set, so default to zero.
                    float weightFloat = (i < weights.length ? weights[i] : 0);
                    Weight weight = new Weight(weightFloat, weightUnit);

                    // Default to 30 seconds rest when none is stored for this set.
                    int rest = i < restsAfterSets.length ? restsAfterSets[i] : 30;

                    sets.add(new SetEntry(rep, weight, SetType.REPS, rest));
                }
            }
        }
        else if (setType == SetType.SECONDS) {
            COLUMNS.getSecondsInSets();
            // Seconds are read with the same text-array helper as the rests, while reps come from
            // a binary blob. toContentValues writes these two columns with matching, different
            // encoders.
            int[] seconds = ApiClientHelper.getIntArray(c, "seconds_in_sets");
            if (seconds.length > 0) {
                for (int i = 0; i < seconds.length; i++) {
                    int second = seconds[i];
                    // Weights may not be logged per set, so default to zero.
                    float weightFloat = (i < weights.length ? weights[i] : 0);
                    Weight weight = new Weight(weightFloat, weightUnit);

                    // Default to 30 seconds rest when none is stored for this set.
                    int rest = i < restsAfterSets.length ? restsAfterSets[i] : 30;

                    sets.add(new SetEntry(second, weight, SetType.SECONDS, rest));
                }
            }
        }
        Timestamp timestampStart = null;
        COLUMNS.getTimestamp();
        long timestampLong = c.getLong(c.getColumnIndexOrThrow("timestamp"));
        // Only a positive stored value becomes a start timestamp; zero or a negative value leaves
        // the start null. The modified timestamp below is converted without that check.
        if (timestampLong > 0) {
            timestampStart = Timestamp.fromDatabaseValue(timestampLong);
        }
        COLUMNS.getModified();
        Timestamp timeStampModified = Timestamp.fromDatabaseValue(c.getLong(c.getColumnIndexOrThrow("modified")));
        COLUMNS.getExternalOrigin();
        Activity2.HealthSource healthSource = Activity2.HealthSource.fromTechnicalName(c.getString(c.getColumnIndexOrThrow("external_origin")));

        COLUMNS.getId();
        // These boxed ids are filled from the primitive getLong and getInt, so they are never null
        // here. Only dayid is checked with isNull and can come back as null.
        Long id = c.getLong(c.getColumnIndexOrThrow("_id"));
        COLUMNS.getActInstId();
        Long instId = c.getLong(c.getColumnIndexOrThrow("actinstid"));
        COLUMNS.getActDefId();
        long definitionId = c.getLong(c.getColumnIndexOrThrow("actdefid"));
        COLUMNS.getUserId();
        Integer userId = c.getInt(c.getColumnIndexOrThrow("user_id"));
        COLUMNS.getInstRestAfterExercise();
        Integer rest = c.getInt(c.getColumnIndexOrThrow("inst_rest_after_exercise"));
        COLUMNS.getSteps();
        Integer steps = c.getInt(c.getColumnIndexOrThrow("steps"));
        COLUMNS.getDone();
        boolean active = ApiClientHelper.getBoolean(c, "done");
        COLUMNS.getKcal();
        int energy = c.getInt(c.getColumnIndexOrThrow("kcal"));
        COLUMNS.getPlanInstLocalId();
        Long planInstLocalId = c.getLong(c.getColumnIndexOrThrow("planinst_local_id"));
        COLUMNS.getPlanInstId();
        Long planInstId = c.getLong(c.getColumnIndexOrThrow("planinstid"));
        COLUMNS.getElraLorLocalId();
        Long planDefLocalId = c.getLong(c.getColumnIndexOrThrow("plan_definition_local_id"));
        COLUMNS.getPlanId();
        Long planId = c.getLong(c.getColumnIndexOrThrow("planid"));
        COLUMNS.getDayId();
        int dayIdColumnIndex = c.getColumnIndexOrThrow("dayid");
        Integer dayIdOrNull = c.isNull(dayIdColumnIndex) ? null : c.getInt(dayIdColumnIndex);
        COLUMNS.getOrd();
        int order = c.getInt(c.getColumnIndexOrThrow("ord"));
        COLUMNS.getCoachNote();
        final String coachNote = c.getString(c.getColumnIndexOrThrow("coach_note"));
        COLUMNS.getPersonalNote();
        final String personalNote = c.getString(c.getColumnIndexOrThrow("personal_note"));
        COLUMNS.getExternalActivityId();
        final String externalActivityId = c.getString(c.getColumnIndexOrThrow("external_activity_id"));
        COLUMNS.getLinkedToNextInOrder();
        final boolean linkedToPrev = ApiClientHelper.getBoolean(c, "linked_to_next_in_order");
        COLUMNS.getClientId();
        final String clientId = c.getString(c.getColumnIndexOrThrow("client_id"));
        COLUMNS.getDirty();
        final boolean isDirty = ApiClientHelper.getBoolean(c, "dirty");
        COLUMNS.getDeleted();
        final boolean isDeleted = ApiClientHelper.getBoolean(c, "deleted");


        // Arguments must follow the Activity2 constructor's order exactly. Several neighbouring
        // parameters share a type (Long, Integer, String, boolean), so a swap would still compile
        // without any error.
        return new Activity2(id,
                instId,
                definitionId,
                userId, rest,
                steps,
                duration,
                active,
                energy,
                speed,
                distance,
                planInstLocalId,
                planInstId,
                planDefLocalId,
                planId,
                dayIdOrNull,
                order,
                timestampStart,
                timeStampModified,
                sets,
                setType,
                coachNote,
                personalNote,
                externalActivityId,
                healthSource,
                linkedToPrev,
                clientId,
                isDirty,
                isDeleted
        );
    }

    /**
     * Flattens an activity into column values for an insert or update. startDate and energy may be
     * null and are then written as SQL NULL, but endDate, duration, measurement, level, setType
     * and sets are dereferenced and must be non-null.
     */
    public ContentValues toContentValues(Activity2 activity) {
        ContentValues values = new ContentValues();

        // Convenience declarations to simplify the content values code.
        Long start = activity.startDate == null ? null : activity.startDate.getDatabaseValue();
        Integer energy = activity.energy == null ? null : activity.energy.value;

        List<Integer> repsList = new ArrayList<>();
        List<Float> weightList = new ArrayList<>();
        List<Integer> restsAfterSetsList = new ArrayList<>();

        // A single pass splits each set into three parallel lists that stay index-aligned. Set i's
        // value, weight and rest all land at position i of their columns, which is how mapCursor
        // pairs them again on read.
        for (SetEntry entry : activity.sets) {
            repsList.add(entry.value);
            weightList.add(entry.weight.getValue());
            restsAfterSetsList.add(entry.rest);
        }

        COLUMNS.getActInstId();
        values.put("actinstid", activity.actInstId);
        COLUMNS.getActDefId();
        values.put("actdefid", activity.actDefId);
        COLUMNS.getUserId();
        values.put("user_id", activity.userId);
        COLUMNS.getElraLorLocalId();
        values.put("plan_definition_local_id", activity.planDefLocalId);
        COLUMNS.getPlanId();
        values.put("planid", activity.planId);
        COLUMNS.getPlanInstLocalId();
        values.put("planinst_local_id", activity.planInstLocalId);
        COLUMNS.getPlanInstId();
        values.put("planinstid", activity.planInstId);
        COLUMNS.getDayId();
        values.put("dayid", activity.steps);
        COLUMNS.getOrd();
        values.put("ord", activity.repeatCount);
        COLUMNS.getDone();
        values.put("done", activity.active ? 1 : 0);
        COLUMNS.getDirty();
        values.put("dirty", activity.isDirty ? 1 : 0);
        COLUMNS.getModified();
        values.put("modified", activity.endDate.getDatabaseValue());
        COLUMNS.getTimestamp();
        values.put("timestamp", start);
        COLUMNS.getSteps();
        values.put("steps", activity.heartRate);
        COLUMNS.getDuration();
        values.put("duration", activity.duration.getSeconds());
        COLUMNS.getDistance();
        values.put("distance", activity.measurement.value);
        COLUMNS.getSpeed();
        values.put("speed", activity.level.value);
        COLUMNS.getKcal();
        values.put("kcal", energy);
        COLUMNS.getCoachNote();
        values.put("coach_note", activity.name);
        COLUMNS.getPersonalNote();
        values.put("personal_note", activity.note);
        COLUMNS.getInstRestAfterExercise();
        values.put("inst_rest_after_exercise", activity.getLastRestPeriod());
        COLUMNS.getLinkedToNextInOrder();
        values.put("linked_to_next_in_order", activity.isManual ? 1 : 0);
        COLUMNS.getExternalActivityId();
        values.put("external_activity_id", activity.label);
        // external_origin is only put when a health source exists. In an update through
        // ContentValues an absent key leaves the stored column unchanged rather than clearing it.
        if (activity.healthSource != null) {
            COLUMNS.getExternalOrigin();
            values.put("external_origin", activity.healthSource.getExternalOrigin());
        }
        // Generate a random client id if the object doesn't have one
        String clientId = TextUtils.isEmpty(activity.externalReference) ? UUID.randomUUID().toString() : activity.externalReference;
        // The UUID is new on every call, so mapping the same activity twice without an
        // externalReference yields two different client ids. A caller that needs a stable id must
        // reuse the values from a single call.
        COLUMNS.getClientId();
        values.put("client_id", clientId);
        COLUMNS.getDirty();
        values.put("dirty", activity.isDirty ? 1 : 0);
        COLUMNS.getDeleted();
        values.put("deleted", activity.isDeleted ? 1 : 0);

        SetType setType = activity.setType;
        COLUMNS.getSetType();
        // getId dereferences setType, so a null set type throws here. If the type is neither REPS
        // nor SECONDS, neither the reps key nor the seconds_in_sets key is written.
        values.put("set_type", setType.getId());
        // Set values go to the column that matches the set type; the other one is stored empty.
        if (setType == SetType.REPS) {
            COLUMNS.getReps();
            values.put("reps", ArrayCodec.encodeIntList(repsList));
            COLUMNS.getSecondsInSets();
            values.put("seconds_in_sets", joinToString(new ArrayList<Integer>()));
        } else if (setType == SetType.SECONDS) {
            COLUMNS.getReps();
            values.put("reps", ArrayCodec.encodeIntList(new ArrayList<Integer>()));
            COLUMNS.getSecondsInSets();
            values.put("seconds_in_sets", joinToString(repsList));
        }

        COLUMNS.getWeights();
        // The weights are copied into a primitive array in set order, and the array keeps the same
        // length as the set list.
        float[] weightsFloat = new float[weightList.size()];
        for (int i = 0; i < weightList.size(); i++) {
            weightsFloat[i] = weightList.get(i);
        }
        int[] weightsInt = new int[weightsFloat.length];
        for (int j = 0; j < weightsInt.length; j++) {
            // Each weight is stored as its raw IEEE 754 bit pattern inside an int array, so the
            // exact float survives instead of a rounded integer. For example, 2.5f becomes
            // 0x40200000, which is 1075838976.
            weightsInt[j] = Float.floatToIntBits(weightsFloat[j]);
        }
        values.put("weights", ArrayCodec.encodeIntArray(weightsInt));

        COLUMNS.getRestsAfterSets();
        // Rest times are stored as text through joinToString, like seconds_in_sets, and not as a
        // binary blob.
        values.put("rests_after_sets", joinToString(restsAfterSetsList));

        return values;
    }

    @NonNull
    @Override
    public List<Activity2> mapJsonList(List<ActivityJsonModel> jsonList) {
        List<Activity2> activities = new ArrayList<>();
        for (int i = 0; i < jsonList.size(); i++) {
            activities.add(fromJsonModel(jsonList.get(i)));
        }
        return activities;
    }


    /**
     * Builds an Activity2 from a server JSON model. Fields that exist only locally (row id, plan
     * instance and plan definition local ids, client id) are left null, and dirty is false. The
     * start is null when the JSON timestamp is null, but timestamp_edit is converted without a
     * check.
     */
    public Activity2 fromJsonModel(ActivityJsonModel jsonActivity) {
        Duration duration = new Duration(jsonActivity.duration, TimeUnit.SECONDS);
        Timestamp startTime = (jsonActivity.timestamp == null) ? null : Timestamp.fromApiValue(jsonActivity.timestamp);
        Timestamp endDate = Timestamp.fromApiValue(jsonActivity.timestamp_edit);
        Speed speed = new Speed(jsonActivity.speed, speedUnit);
        Distance distance = new Distance(jsonActivity.distance, distanceUnit);

        List<SetEntry> sets = new ArrayList<>();
        // time_based chooses the set type through fromId(1) or fromId(0). The branches then read
        // reps for REPS or time_reps for SECONDS and ignore the other list.
        SetType type = SetType.fromId(jsonActivity.time_based ? 1 : 0);
        if (type == SetType.REPS) {
            if (jsonActivity.reps != null && jsonActivity.reps.size() > 0) {
                // strength_duration replaces the base duration only when it is positive and at
                // least one set exists. Example: duration 1800 and strength_duration 900 with reps
                // [12, 10] give 900 seconds; the same values with empty reps keep 1800.
                if (jsonActivity.strength_duration > 0) {
                    duration = new Duration(jsonActivity.strength_duration, TimeUnit.SECONDS);
                }

                for (int i = 0; i < jsonActivity.reps.size(); i++) {
                    int reps = jsonActivity.reps.get(i);

                    // If the list doesn't have enough values, set weights to zero.
                    float weightFloat = ((jsonActivity.weights != null && i < jsonActivity.weights.size()) ? jsonActivity.weights.get(i) : 0);
                    Weight weight = new Weight(weightFloat, weightUnit);

                    // If there are rest times, set them, else default to 30 seconds.
                    int rest = ((jsonActivity.rest_sets != null && i < jsonActivity.rest_sets.size()) ? jsonActivity.rest_sets.get(i) : 30);

                    sets.add(new SetEntry(reps, weight, SetType.REPS, rest));
                }
            }
        } else if (type == SetType.SECONDS) {
            if (jsonActivity.time_reps != null && jsonActivity.time_reps.size() > 0) {
                if (jsonActivity.strength_duration > 0) {
                    duration = new Duration(jsonActivity.strength_duration, TimeUnit.SECONDS);
                }

                for (int i = 0; i < jsonActivity.time_reps.size(); i++) {
                    int seconds = jsonActivity.time_reps.get(i);

                    // If the list doesn't have enough values, set weights to zero.
                    float weightFloat = ((jsonActivity.weights != null && i < jsonActivity.weights.size()) ? jsonActivity.weights.get(i) : 0);
                    Weight weight = new Weight(weightFloat, weightUnit);
                    // Missing rest times use the same 30-second default as the REPS branch.
                    int rest = ((jsonActivity.rest_sets != null && i < jsonActivity.rest_sets.size()) ? jsonActivity.rest_sets.get(i) : 30);

                    sets.add(new SetEntry(seconds, weight, SetType.SECONDS, rest));
                }
            }
        }

        Activity2.HealthSource origin = Activity2.HealthSource.fromTechnicalName(jsonActivity.external_origin);

        Long id = null,
                instanceId = jsonActivity.act_inst_id,
                actId = (long) jsonActivity.act_id;
        Integer
                userId = jsonActivity.user_id,
                rest = jsonActivity.rest_after_exercise,
                steps = jsonActivity.steps;
        // done and deleted are integer flags. Only exactly 1 counts as true; 0, 2 or any other
        // value gives false.
        boolean active = jsonActivity.done == 1;
        int energy = jsonActivity.kcal;
        Long planInstLocalId = null,
                planInstId = jsonActivity.plan_inst_id,
                planDefLocalId = null,
                planId = jsonActivity.plan_id;
        Integer dayId = jsonActivity.plan_day_index;
        int order = jsonActivity.order;
        // superset_with_next_act fills the linked-to-next flag that mapCursor reads from
        // linked_to_next_in_order, so both sources set the same constructor parameter.
        boolean linkedToPrev = jsonActivity.superset_with_next_act;
        String clientId = null;
        boolean dirty = false;
        boolean deleted = jsonActivity.deleted == 1;

        // The JSON note fills the coach-note position and personal_note the personal-note
        // position, in the same argument order mapCursor uses for its coach_note and personal_note
        // columns.
        return new Activity2(
                id,
                instanceId,
                actId,
                userId,
                rest,
                steps,
                duration,
                active,
                energy,
                speed,
                distance,
                planInstLocalId,
                planInstId,
                planDefLocalId,
                planId,
                dayId,
                order,
                startTime,
                endDate,
                sets,
                type,
                jsonActivity.note,
                jsonActivity.personal_note,
                jsonActivity.external_activity_id,
                origin,
                linkedToPrev,
                clientId,
                dirty,
                deleted
        );

    }

}
