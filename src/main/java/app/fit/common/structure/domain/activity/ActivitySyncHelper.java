/*
 * Holds seven public collaborators for activity work: the activity and definition repositories,
 * the calorie and instruction repositories, the instruction loader, the database helper and an
 * analytics tracker. It has no methods, so every field stays null until outside code assigns it.
 */
package app.fit.common.structure.domain.activity;

import app.analytics.AnalyticsTracker;
import i.a.b.d.b.c.activity.definition.repository.ActivityDefinitionRepository;
import app.database.migration.DatabaseHelper;
import i.a.b.d.b.c.activity.repository.ActivityRepository;
import app.fit.common.structure.domain.repository.calorie.CalorieRepository;
import app.fit.common.structure.domain.repository.instruction.InstructionLoader;
import app.fit.common.structure.domain.repository.instruction.InstructionRepository;

public class ActivitySyncHelper {
    public ActivityRepository activityRepository;
    public AnalyticsTracker analyticsTracker;
    public CalorieRepository calorieRepository;
    public DatabaseHelper databaseHelper;
    public ActivityDefinitionRepository definitionRepository;
    public InstructionLoader instructionLoader;
    public InstructionRepository instructionRepository;
}
