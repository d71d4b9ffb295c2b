package app.elralor;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.activity.db.Activity2;
import app.club.goals.WorkoutGoal;
import app.data.common.time.Timestamp;
import app.model.Model;
import app.common.base.domain.model.time.Duration;

import velrato.android.common.structure.domain.model.elralor.Difficulty;

import java.util.ArrayList;
import java.util.List;

public class ElraLor implements Model {

	public Long rowId;
	public Long serverPlanId;
	public String name;
	public Timestamp modifiedTime;
	public final long order;
	public String thumb;
	public String description;
	public Difficulty difficulty;
	public long time;
	public WorkoutGoal owner;
	public Privacy privacy;
	public String equipment;
	public List<String> equipmentKeys;
	public List<String> dayNames;
	public final int weeks;
	public final boolean locked;
	public int daysPerWeek;
	public final boolean isCustom;
	public final boolean isPublic;
	public boolean favorite;
	public final boolean shared;
	public boolean active;
	public Long clubId;

	public boolean dirty;

	public ElraLor(@Nullable Long rowId, @Nullable Long serverPlanId, @NonNull String name, Timestamp modifiedTime,
	                      long order, String thumb, @NonNull String description,
	                      Difficulty difficulty, long time, WorkoutGoal owner,
	                      Privacy privacy, String equipment, List<String> equipmentKeys,
	                      List<String> dayNames, int weeks, boolean locked,
	                      int daysPerWeek, boolean isCustom, boolean isPublic, boolean favorite,
	                      boolean shared, @Nullable Long clubId, boolean active,
	                      boolean dirty, List<List<Activity2>> workouts) {
		// Ids at or below zero are stored as null, so null is the single "no id" value; e.g. 0L
		// and -1L both become null. clubId and setRowId follow the same rule.
		this.rowId = (rowId == null || rowId <= 0) ? null : rowId;
		this.serverPlanId = (serverPlanId == null || serverPlanId <= 0) ? null : serverPlanId;
		// These setters turn a null name or description into "", while thumb is kept as passed,
		// including null.
		setName(name);
		this.modifiedTime = modifiedTime;
		this.order = order;
		this.thumb = thumb;
		setDescription(description);
		this.difficulty = difficulty;
		this.time = time;
		this.owner = owner;
		this.privacy = privacy;
		this.equipment = equipment;
		// A null key list becomes a new empty list; a non-null list is stored as given, not copied,
		// so later changes to it show here.
		setEquipmentKeys(equipmentKeys);
		setDayNames(dayNames);
		this.weeks = weeks;
		this.locked = locked;
		this.daysPerWeek = daysPerWeek;
		this.isCustom = isCustom;
		this.isPublic = isPublic;
		this.favorite = favorite;
		this.shared = shared;
		this.clubId = (clubId == null || clubId <= 0) ? null : clubId;
		this.active = active;
		this.dirty = dirty;

		// workoutGroups is declared at the end of the class; a null argument stores an empty list.
		setWorkoutGroups(workouts);
	}

	public void setRowId(@Nullable Long rowId) {
		this.rowId = (rowId == null || rowId <= 0) ? null : rowId;
	}

	public final void setDescription(String description) {
		this.description = description != null ? description : "";
	}

	public final void setName(String name) {
		this.name = name != null ? name : "";
	}

	public final void setEquipmentKeys(List<String> equipmentKeys) {
		this.equipmentKeys = equipmentKeys == null ? new ArrayList<>() : equipmentKeys;
	}

	/**
	 * Set the thumb of this {@link ElraLor}.
	 *
	 * @param thumb The thumbnail.
	 */
	public void setThumb(@Nullable String thumb) {
		// Unlike the constructor, this turns null into "" and marks the plan modified and dirty.
		this.thumb = thumb != null ? thumb : "";
		touch();
	}

	public boolean isActive() {
		return active;
	}

	public boolean isFavorite() {
		return favorite;
	}

	/**
	 * Set the time, when this {@link ElraLor} was changed the last time, and mark it dirty.
	 */
	public final void touch() {
		modifiedTime = Timestamp.now();
		dirty = true;
	}

	public void setWorkoutGroups(@NonNull List<List<Activity2>> workouts) {
		this.workoutGroups = workouts != null ? workouts : new ArrayList<>();
	}

	public final void setDayNames(List<String> dayNames) {
		this.dayNames = dayNames == null ? new ArrayList<>() : dayNames;
	}

	/**
	 * Stores the Duration's raw value; a null Duration throws before touch() runs.
	 */
	public void setTime(Duration time) {
		this.time = time.getValue();
		touch();
	}

	/**
	 * Equipment is kept as one joined string; e.g. ["legs", "core"] becomes "legs, core". A null or
	 * empty list stores null, not "".
	 */
	public void setEquipment(List<String> list) {

		if (list == null || list.isEmpty()) {
			equipment = null;
		} else {
			equipment = TextUtils.join(", ", list);
		}

		touch();
	}

	public List<List<Activity2>> workoutGroups;
}
