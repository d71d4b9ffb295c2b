/*
 * Holds a context module and a HabitRecordMapper, which is an empty class.
 */
package app.platform.features.habits.domain.mapper.record;

import app.di.module.ContextModule;

public class HabitRecordDataMapper {
    public ContextModule contextModule;
    public HabitRecordMapper habitRecordMapper;
}
