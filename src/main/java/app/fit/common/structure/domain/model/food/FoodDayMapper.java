/*
 * Holds the club feature, club group and food repositories in public fields; no method reads them
 * here, and each is null until assigned.
 */
package app.fit.common.structure.domain.model.food;

import velrato.android.common.structure.domain.db.clubfeatures.ClubFeatureRepository;
import app.fit.common.structure.domain.repository.clubgroup.ClubGroupRepository;
import app.fit.common.structure.domain.repository.food.FoodRepository;

public class FoodDayMapper {
    public ClubFeatureRepository clubFeatureRepository;
    public ClubGroupRepository clubGroupRepository;
    public FoodRepository foodRepository;
}
