/*
 * Gives the activity instance table's name and column names through one shared object and a few
 * static fields. The constructor is private, so INSTANCE is the only object, and COLUMNS and
 * Companion point to it. Several columns can be reached by more than one getter spelling, and each
 * spelling returns the same string, so callers that use either spelling hit the same column. Only
 * actinstid, duration, reps and steps also exist as static fields, and their values must stay
 * equal to the matching getters.
 */
package app.client.common.data.core.db.instance;

/**
 * Table and column names of the activity instance table ("actinst"): getters on INSTANCE, COLUMNS
 * or Companion from Java, static fields by name from Kotlin.
 */
public final class ActivityAnalytics {
    /**
     * COLUMNS and Companion below both refer to this same object.
     */
    public static final ActivityAnalytics INSTANCE = new ActivityAnalytics();
    public static final ActivityAnalytics COLUMNS = INSTANCE;
    public static final ActivityAnalytics Companion = INSTANCE;

    /**
     * These must match getActInstId, getDuration, getReps and getSteps, or callers would split
     * between two names.
     */
    public static final String actInstId = "actinstid";
    public static final String duration = "duration";
    public static final String reps = "reps";
    public static final String steps = "steps";

    private ActivityAnalytics() {
    }

    /**
     * Returns "actinst", with no suffix added.
     */
    public String getTableNameWithExtension() {
        return "actinst";
    }

    public String getId() {
        return "_id";
    }

    /**
     * getActInstId, getActinstId and getActinstid all return the same column.
     */
    public String getActInstId() {
        return "actinstid";
    }

    public String getActinstId() {
        return "actinstid";
    }

    public String getActinstid() {
        return "actinstid";
    }

    /**
     * getActDefId and getActdefid both return "actdefid".
     */
    public String getActDefId() {
        return "actdefid";
    }

    public String getActdefid() {
        return "actdefid";
    }

    public String getUserId() {
        return "user_id";
    }

    /**
     * The getter's name differs from the column it returns, plan_definition_local_id.
     */
    public String getElraLorLocalId() {
        return "plan_definition_local_id";
    }

    public String getPlanId() {
        return "planid";
    }

    public String getPlanInstLocalId() {
        return "planinst_local_id";
    }

    public String getPlanInstId() {
        return "planinstid";
    }

    /**
     * getDayId and getDayIdColumn both return "dayid".
     */
    public String getDayId() {
        return "dayid";
    }

    public String getDayIdColumn() {
        return "dayid";
    }

    public String getOrd() {
        return "ord";
    }

    public String getDone() {
        return "done";
    }

    public String getDirty() {
        return "dirty";
    }

    public String getDeleted() {
        return "deleted";
    }

    public String getModified() {
        return "modified";
    }

    public String getTimestamp() {
        return "timestamp";
    }

    /**
     * Same value as the static steps field.
     */
    public String getSteps() {
        return "steps";
    }

    /**
     * Same value as the static duration field.
     */
    public String getDuration() {
        return "duration";
    }

    public String getDistance() {
        return "distance";
    }

    public String getSpeed() {
        return "speed";
    }

    public String getKcal() {
        return "kcal";
    }

    public String getCoachNote() {
        return "coach_note";
    }

    public String getPersonalNote() {
        return "personal_note";
    }

    public String getInstRestAfterExercise() {
        return "inst_rest_after_exercise";
    }

    public String getLinkedToNextInOrder() {
        return "linked_to_next_in_order";
    }

    public String getExternalActivityId() {
        return "external_activity_id";
    }

    public String getExternalOrigin() {
        return "external_origin";
    }

    public String getClientId() {
        return "client_id";
    }

    public String getSetType() {
        return "set_type";
    }

    /**
     * Same value as the static reps field.
     */
    public String getReps() {
        return "reps";
    }

    public String getSecondsInSets() {
        return "seconds_in_sets";
    }

    public String getWeights() {
        return "weights";
    }

    public String getRestsAfterSets() {
        return "rests_after_sets";
    }
}
