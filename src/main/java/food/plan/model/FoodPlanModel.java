package food.plan.model;

import app.data.common.model.Weight;
import app.data.common.time.Timestamp;

/**
 * A member's food plan: diet, target weight, daily kcal and macros, the period it runs and the
 * lifestyle answers it was computed from.
 */
public class FoodPlanModel {

    /** The diet the plan follows, known by its server id. */
    public static class Diet {
        public final String id;

        public Diet(String id) {
            this.id = id;
        }
    }

    public long id;
    public long userId;
    public Diet diet;
    public Weight preferredWeight;
    public int calories;
    public Integer protein;
    public Integer fats;
    public Integer carbs;
    public int dailyNeed;
    public Timestamp startDate;
    public Timestamp endDate;
    public int workHours;
    public int workDays;
    public int sleepTime;
    public int activeType;
    public int workType;
    public Timestamp timestampCreated;
    public Timestamp timestampEdit;
}
