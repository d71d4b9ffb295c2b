package app.profile;

import app.core.unit.WeightUnit;
import app.data.common.DatabaseProvider;
import velrato.android.common.structure.domain.UserDetails;

/**
 * Calories burnt by an activity from its MET value: MET x body weight in kg x hours.
 */
public class ActivityCalorieCalculator {
    private static final float KG_PER_LBS = 0.45359237f;

    public UserDetails userDetails;
    public DatabaseProvider databaseProvider;

    /**
     * @param weight the user's weight in the unit of the user's profile (pounds are converted)
     * @param durationMillis how long the activity lasts
     * @param met the activity's metabolic equivalent
     * @return whole kcal, rounded; 0 for a missing weight, duration or MET
     */
    public int calculate(float weight, long durationMillis, float met) {
        if (weight <= 0f || durationMillis <= 0L || met <= 0f) {
            return 0;
        }
        float weightKg = weight;
        if (userDetails != null && userDetails.getWeight().unit == WeightUnit.LBS) {
            weightKg = weight * KG_PER_LBS;
        }
        double hours = durationMillis / 3600000.0;
        return (int) Math.round(met * weightKg * hours);
    }
}
