/*
 * Contract for the workout filter screen. It covers showing loading, equipment and difficulty
 * lists, reading and setting the whole filter, and getting or setting the duration range and
 * difficulty. SelectAllListener uses this through the presenter to reset the durations and
 * difficulty to 0 and to show the updated equipment list again.
 */
package app.workout.filter.equipment;

import velrato.android.common.structure.domain.model.elralor.Difficulty;

import app.club.goals.WorkoutGoal;
import app.workout.filter.WorkoutFilter;
import app.workout.filter.equipment.model.EquipmentItem;

import java.util.List;

public interface FilterView {

    public void clearSelection();

    public void showLoading();

    public WorkoutFilter getFilter();

    public void setFilter(WorkoutFilter filter);

    public void showEquipmentGroups(List<List<WorkoutGoal>> groups);

    public int getMinDuration();

    public int getMaxDuration();

    public int getDifficulty();

    public void setMaxDuration(int duration);

    public void setMinDuration(int duration);

    public void setDifficulty(int difficulty);

    public void showEquipment(List<EquipmentItem> equipmentItems);

    public void showDifficulties(List<Difficulty> difficulties);
}
