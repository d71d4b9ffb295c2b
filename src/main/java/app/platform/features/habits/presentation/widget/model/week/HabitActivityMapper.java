/*
 * Holds an ActivityMapper in one public field and defines no methods.
 */
package app.platform.features.habits.presentation.widget.model.week;

import app.activity.db.ActivityMapper;

public class HabitActivityMapper {
    public ActivityMapper activityMapper;
}
