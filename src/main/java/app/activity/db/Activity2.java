/*
 * Holds one exercise activity as a mutable model: ids for the local row, the server record, its
 * definition and any plan, plus timing, effort and the list of sets. The constructor passes most
 * values through the same setters used later, so the null and non-positive rules for ids,
 * duration, sets, set type and name hold from creation on. Changing heart rate, the manual flag,
 * level or start date also moves the end date to now and sets isDirty through refreshEndDate. The
 * nested HealthSource enum converts between source constants and their lowercase origin strings.
 */
package app.activity.db;

import android.text.TextUtils;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.base.domain.data.common.Calories;
import app.core.common.data.base.value.Distance;
import app.common.base.domain.data.common.EnergyUnit;
import app.core.common.data.base.value.Speed;
import app.data.common.time.Timestamp;
import app.model.Model;
import app.sets.SetEntry;
import app.sets.SetType;
import app.common.base.domain.model.time.Duration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Exercise activity domain model.
 */
public final class Activity2 implements Model {

    public boolean isDeleted;
    public boolean isDirty;

    public boolean active;
    public boolean isManual;

    public long actDefId;

    public int repeatCount;

    /**
     * Filled by setEnergy, which wraps a plain number as kilocalories.
     */
    public Calories energy;

    @Nullable
    public Long localId;
    @Nullable
    public Long actInstId;
    @Nullable
    public Long planInstLocalId;
    @Nullable
    public Long planInstId;
    @Nullable
    public Long planDefLocalId;
    @Nullable
    public Long planId;

    @Nullable
    public Timestamp startDate;
    @Nullable
    public Integer steps;
    @Nullable
    public Integer userId;
    @Nullable
    public Integer defaultRest;
    @Nullable
    public Integer heartRate;
    @Nullable
    public String name;

    @Nullable
    public String note;

    @Nullable
    public String label;

    @Nullable
    public HealthSource healthSource;

    @Nullable
    public String externalReference;

    @NonNull
    public Timestamp endDate;

    @NonNull
    public SetType setType;

    @NonNull
    public Duration duration;

    @NonNull
    public Speed level;

    @NonNull
    public Distance measurement;

    /**
     * setSets never leaves this null; an empty list means no sets, and getLastRestPeriod then
     * falls back to defaultRest.
     */
    @NonNull
    public List<SetEntry> sets;


    public Activity2(@Nullable Long localId,
                     @Nullable Long actInstId,
                     long actDefId,
                     @Nullable Integer userId,
                     Integer defaultRest,
                     @Nullable Integer heartRate,
                     @NonNull Duration duration,
                     boolean active,
                     int energy,
                     @NonNull Speed level,
                     @NonNull Distance measurement,
                     @Nullable Long planInstLocalId,
                     @Nullable Long planInstId,
                     @Nullable Long planDefLocalId,
                     @Nullable Long planId,
                     @Nullable Integer steps,
                     @IntRange(from = 1) int repeatCount,
                     @Nullable Timestamp startDate,
                     @NonNull Timestamp endDate,
                     @Nullable List<SetEntry> sets,
                     @NonNull SetType setType,
                     @Nullable String name,
                     @Nullable String note,
                     @Nullable String label,
                     @Nullable HealthSource healthSource,
                     boolean isManual,
                     @Nullable String externalReference,
                     boolean isDirty,
                     boolean isDeleted) {
        // setLocalId applies the positive-only rule here too, so a local id of 0 ends up null.
        setLocalId(localId);
        // Zero or negative server ids are stored as null, so null covers both "missing" and
        // "not positive".
        this.actInstId = actInstId != null && actInstId > 0 ? actInstId : null;
        this.actDefId = actDefId;
        // The user id follows the same rule: only positive values are kept, anything else becomes
        // null.
        this.userId = userId != null && userId > 0 ? userId : null;
        this.defaultRest = defaultRest;
        this.heartRate = heartRate;
        setDuration(duration);

        this.active = active;
        setEnergy(energy);
        this.level = level;
        this.measurement = measurement;
        // Plan ids are stored as given, without the positive-only filter applied to localId,
        // actInstId and userId.
        setPlanInstLocalId(planInstLocalId);
        setPlanInstId(planInstId);
        this.planDefLocalId = planDefLocalId;
        this.planId = planId;
        this.steps = steps;
        // A repeat count of 0 or below becomes 1, matching the @IntRange(from = 1) contract; for
        // example -3 is stored as 1.
        this.repeatCount = repeatCount <= 0 ? 1 : repeatCount;

        // The start date is normalized on the way in, as setStartDate also does, and may stay
        // null.
        this.startDate = startDate == null ? null : startDate.normalized();
        // A missing end date, or one whose getTime() is 0 or less, is replaced by the current
        // time, so endDate is not null after construction.
        this.endDate = endDate != null && endDate.getTime() > 0 ? endDate : Timestamp.now();
        // These setters supply defaults: an empty list for null sets, REPS for a null set type,
        // and null for an empty name.
        setSets(sets);
        setSetType(setType);
        setName(name);
        this.note = note;
        this.label = label;
        this.healthSource = healthSource;
        this.isManual = isManual;
        this.externalReference = externalReference;
        this.isDirty = isDirty;
        this.isDeleted = isDeleted;
    }

    public void setLocalId(@Nullable Long localId) {
        // A local id of zero or less is treated as not set.
        if (localId == null || localId <= 0) {
            localId = null;
        }
        this.localId = localId;
    }

    public final void setEnergy(int energy) {
        this.energy = new Calories(energy, EnergyUnit.KCAL);
    }

    public void setPlanInstLocalId(@Nullable Long planInstLocalId) {
        this.planInstLocalId = planInstLocalId;
    }

    public void setPlanInstId(@Nullable Long planInstId) {
        this.planInstId = planInstId;
    }

    /**
     * Besides storing the value, this moves the end date to now and sets isDirty.
     */
    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
        refreshEndDate();
    }

    public void setManual(boolean manual) {
        isManual = manual;
        refreshEndDate();
    }

    /**
     * Sets the start date and marks the activity as inactive when it starts after now.
     */
    public void setStartDate(@NonNull Timestamp startDate) {
        // The start is normalized before the comparison, so the future check uses the stored
        // value. A start later than now clears active and any other start sets it; on every path
        // the end date moves to now and isDirty is set.
        this.startDate = startDate.normalized();
        Timestamp current = this.startDate;
        Timestamp now = Timestamp.now();
        if (current.isAfter(now)) {
            active = false;
            refreshEndDate();
        } else {
            active = true;
            refreshEndDate();
        }
        refreshEndDate();
    }

    public boolean hasNote() {
        return !TextUtils.isEmpty(note);
    }

    public final void setDuration(Duration duration) {
        // A null duration becomes zero seconds, so ActivityDuration can call inSeconds() without a
        // null check.
        this.duration = duration == null ? new Duration(0, TimeUnit.SECONDS) : duration;
    }

    public boolean hasRestPeriod() {
        // True only for a rest value above zero; a rest of 0 or a null from getLastRestPeriod
        // counts as no rest period.
        return getLastRestPeriod() != null && getLastRestPeriod() > 0;
    }

    public boolean hasWeight() {
        // Returns true as soon as any set has a weight above zero; an empty set list gives false.
        for (SetEntry set : sets) {
            if (set.weight.getValue() > 0) {
                return true;
            }
        }
        return false;
    }

    public boolean hasName() {
        return !TextUtils.isEmpty(name);
    }

    /** The row id in actinst; ActivityMapper keeps it in localId. */
    @Nullable
    public Long getLocalId() {
        return localId;
    }

    /** The server's id (actinstid); ActivityMapper keeps it in actInstId. */
    @Nullable
    public Long getRemoteId() {
        return actInstId;
    }

    public final void setName(String name) {
        // An empty string is stored as null, so hasName and a null check on name agree.
        this.name = TextUtils.isEmpty(name) ? null : name;
    }

    public void resume() {
        active = false;
        refreshEndDate();
    }

    public void pause() {
        active = true;
        refreshEndDate();
    }

    /**
     * Moves the end date to now and marks the activity as dirty.
     */
    public final void refreshEndDate() {
        Timestamp now = Timestamp.now();
        endDate = now.getTime() <= 0 ? Timestamp.now() : now;
        isDirty = true;
    }

    public boolean isValidSetIndex(Integer setIndex) {
        // The Integer argument is unboxed, so passing null throws a NullPointerException; valid
        // indexes run from 0 to sets.size() - 1.
        return (setIndex >= 0) && (setIndex < sets.size());
    }

    @Nullable
    public Integer getLastRestPeriod() {
        // With three sets the index is 2 and that set's rest is returned; with no sets the index
        // is -1, fails isValidSetIndex, and defaultRest is returned instead.
        int setIndex = sets.size() - 1;
        if (isValidSetIndex(setIndex)) {
            return sets.get(setIndex).rest;
        }
        return defaultRest;
    }

    public final void setSets(@Nullable List<SetEntry> sets) {
        // A non-null list is kept by reference, so later changes through the caller's list show up
        // in this activity; only null is replaced with a new empty list.
        this.sets = sets == null ? new ArrayList<>() : sets;
    }

    public final void setSetType(SetType setType) {
        // REPS is the fallback, which ActivityDuration counts at four seconds per unit.
        this.setType = setType == null ? SetType.REPS : setType;
    }

    public void setLevel(@NonNull Speed level) {
        this.level = level;
        this.refreshEndDate();
    }

    /**
     * Each constant carries a lowercase origin string, which toString returns and
     * fromTechnicalName matches against.
     */
    public enum HealthSource {
        GOOGLE_FIT("google_fit"),
        APPLE_HEALTH_KIT("healthkit"),
        NEO_HEALTH_ONE("neo_health_one"),
        NEO_HEALTH_GO("neo_health_go"),
        NEO_HEALTH_ONYX("neo_health_onyx"),
        NEO_HEALTH_PULSE("neo_health_pulse");

        public String mExternalOrigin;

        HealthSource(String mExternalOrigin) {
            this.mExternalOrigin = mExternalOrigin;
        }

        @Nullable
        public static HealthSource fromTechnicalName(String name) {
            if (TextUtils.isEmpty(name)) {
                return null;
            }

            // Lowercasing with Locale.ENGLISH keeps the match independent of the device locale;
            // for example "HealthKit" becomes "healthkit" and returns APPLE_HEALTH_KIT. A name
            // that matches no constant falls through the loop to null.
            String lowerName = name.toLowerCase(Locale.ENGLISH);
            for (HealthSource source : values()) {
                if (source.getExternalOrigin().equals(lowerName)) {
                    return source;
                }
            }

            return null;
        }

        public String getExternalOrigin() {
            return mExternalOrigin;
        }

        @Override
        public String toString() {
            return mExternalOrigin;
        }
    }

}
