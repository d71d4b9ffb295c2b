/*
 * Keeps a CalorieMapper in one public field, null until assigned.
 */
package app.fit.common.structure.domain.repository.calorie;

import app.fit.common.structure.domain.model.activity.calorie.CalorieMapper;

public class CalorieRepository {
    public CalorieMapper calorieMapper;
}
