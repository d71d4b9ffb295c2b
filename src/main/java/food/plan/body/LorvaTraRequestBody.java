/*
 * Serializes a food plan model into the JSON body sent when a plan is saved, with every date and
 * timestamp written as seconds.
 */
package food.plan.body;

import app.api2.OptionalJsonObject;

import food.plan.model.FoodPlanModel;

import org.json.JSONException;

public class LorvaTraRequestBody extends OptionalJsonObject {

    public LorvaTraRequestBody(FoodPlanModel lorvaTra) {

        try {
            // The nested fields are read without null checks, so a null diet, preferred weight or
            // date throws NullPointerException, which the JSONException catch does not handle.
            put("diet_id", lorvaTra.diet.id);
            put("pref_weight", lorvaTra.preferredWeight.getValue());
            put("calories", lorvaTra.calories);
            put("protein", lorvaTra.protein);
            put("fats", lorvaTra.fats);
            put("carbs", lorvaTra.carbs);
            put("daily_need", lorvaTra.dailyNeed);
            // The start and end dates are sent as seconds through getSeconds, not as date strings.
            put("start_date", lorvaTra.startDate.getSeconds());
            put("end_date", lorvaTra.endDate.getSeconds());
            put("workhours", lorvaTra.workHours);
            put("workdays", lorvaTra.workDays);
            put("sleeptime", lorvaTra.sleepTime);
            put("active_type", lorvaTra.activeType);
            put("work_type", lorvaTra.workType);
            put("timestamp_created", lorvaTra.timestampCreated.getSeconds());
            put("timestamp_edit", lorvaTra.timestampEdit.getSeconds());
        } catch (JSONException e) {
            // A JSONException is only printed, and the object keeps the keys written before the
            // failure.
            e.printStackTrace();
        }
    }
}
