/*
 * Holds only a context module in one public field and defines no methods.
 */
package app.platform.features.habits.domain;

import app.di.module.ContextModule;

public class HabitRecordRepository {
    public ContextModule contextModule;
}
