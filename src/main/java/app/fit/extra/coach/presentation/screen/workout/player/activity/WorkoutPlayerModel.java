/*
 * Holds a ClubRepository and a FoodDayMapper in public fields; the class defines no methods.
 */
package app.fit.extra.coach.presentation.screen.workout.player.activity;

import app.fit.common.structure.domain.model.food.FoodDayMapper;
import velrato.android.common.structure.domain.db.club.ClubRepository;

public class WorkoutPlayerModel {
    public ClubRepository clubRepository;
    public FoodDayMapper foodDayMapper;
}
