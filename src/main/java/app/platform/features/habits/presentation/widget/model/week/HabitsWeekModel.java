/*
 * Holds a context module and a HabitActivityMapper, and defines no methods.
 */
package app.platform.features.habits.presentation.widget.model.week;

import app.di.module.ContextModule;

public class HabitsWeekModel {
    public ContextModule contextModule;
    public HabitActivityMapper habitActivityMapper;
}
