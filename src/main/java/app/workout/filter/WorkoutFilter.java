package app.workout.filter;

import java.util.ArrayList;
import java.util.List;

/**
 * What the workout list is narrowed to: plan length in minutes (0 = no bound), difficulty
 * (0 = any) and the equipment the user has (empty = any).
 */
public class WorkoutFilter {

    public int minDuration;
    public int maxDuration;
    public int difficulty;
    public List<String> equipmentKeys = new ArrayList<>();

    public WorkoutFilter(int minDuration, int maxDuration, int difficulty, List<String> equipmentKeys) {
        this.minDuration = minDuration;
        this.maxDuration = maxDuration;
        this.difficulty = difficulty;
        if (equipmentKeys != null) {
            this.equipmentKeys = new ArrayList<>(equipmentKeys);
        }
    }
}
