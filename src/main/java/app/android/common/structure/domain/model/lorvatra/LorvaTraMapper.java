/*
 * Turns the server's food plan records into FoodPlanModel objects, one field at a time, and wraps
 * a plan in the request body used to save it. Dates arrive as seconds and become Timestamps, and
 * the preferred weight arrives as a number read as kilograms. mapJsonList applies the
 * single-record mapping to each element, and toBody hands the whole plan to the body's
 * constructor.
 */
package app.android.common.structure.domain.model.lorvatra;

import app.fit.common.structure.domain.model.food.FoodEntryMapper;
import velrato.android.common.structure.domain.db.clubfeatures.ClubFeatureRepository;
import velrato.android.common.structure.domain.db.club.ClubRepository;
import app.fit.common.structure.domain.repository.clubgroup.ClubGroupRepository;
import app.data.common.JsonStringListConverter;
import app.core.unit.WeightUnit;
import app.data.common.model.Weight;
import app.data.common.time.Timestamp;
import food.plan.body.LorvaTraRequestBody;
import food.plan.model.FoodPlanModel;
import velrato.android.common.structure.domain.api.lorvatra.jsonmodel.LorvaTraJsonModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps food plans between their API form (seconds, kg) and FoodPlanModel, and a plan to its save body.
 */
public class LorvaTraMapper implements JsonStringListConverter.JsonListMapper<LorvaTraJsonModel, FoodPlanModel> {
    public ClubFeatureRepository clubFeatureRepository;
    public ClubGroupRepository clubGroupRepository;
    public ClubRepository clubRepository;
    public FoodEntryMapper foodEntryMapper;

    /**
     * Copies each JSON field straight across; only the four date fields go through
     * Timestamp.fromSeconds, and pref_weight is always tagged WeightUnit.KG.
     */
    public FoodPlanModel fromJsonModel(LorvaTraJsonModel json) {
        FoodPlanModel plan = new FoodPlanModel();
        plan.id = json.id;
        plan.userId = json.user_id;
        plan.diet = new FoodPlanModel.Diet(json.diet_id);
        plan.preferredWeight = new Weight(json.pref_weight, WeightUnit.KG);
        plan.calories = json.calories;
        plan.protein = json.protein;
        plan.fats = json.fats;
        plan.carbs = json.carbs;
        plan.dailyNeed = json.daily_need;
        plan.startDate = Timestamp.fromSeconds(json.start_date);
        plan.endDate = Timestamp.fromSeconds(json.end_date);
        plan.workHours = json.workhours;
        plan.workDays = json.workdays;
        plan.sleepTime = json.sleeptime;
        plan.activeType = json.active_type;
        plan.workType = json.work_type;
        plan.timestampCreated = Timestamp.fromSeconds(json.timestamp_created);
        plan.timestampEdit = Timestamp.fromSeconds(json.timestamp_edit);
        return plan;
    }

    /**
     * Keeps the input order and presizes the result to the input's size, so a null list fails at
     * size() before any mapping.
     */
    @Override
    public List<FoodPlanModel> mapJsonList(List<LorvaTraJsonModel> jsonModels) {
        List<FoodPlanModel> plans = new ArrayList<>(jsonModels.size());
        for (LorvaTraJsonModel json : jsonModels) {
            plans.add(fromJsonModel(json));
        }
        return plans;
    }

    /**
     * The body is built from the whole plan, so any field set on the model reaches the
     * constructor.
     */
    public LorvaTraRequestBody toBody(FoodPlanModel plan) {
        return new LorvaTraRequestBody(plan);
    }
}
