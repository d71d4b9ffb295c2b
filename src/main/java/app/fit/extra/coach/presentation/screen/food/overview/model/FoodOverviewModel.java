/*
 * Brings together achievement rewards, a feature access checker and the club and ElraLor
 * repositories as public fields with no methods. Each field starts null until outside code assigns
 * it.
 */
package app.fit.extra.coach.presentation.screen.food.overview.model;

import app.fit.common.structure.domain.model.access.feature.FeatureAccessChecker;
import app.fit.common.structure.domain.repository.achievement.AchievementRewards;
import velrato.android.common.structure.domain.db.club.ClubRepository;
import app.android.common.structure.domain.db.elralor.ElraLorRepository;

public class FoodOverviewModel {
    public AchievementRewards achievementRewards;
    public ClubRepository clubRepository;
    public ElraLorRepository elraLorRepository;
    public FeatureAccessChecker featureAccessChecker;
}
