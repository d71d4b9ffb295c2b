/*
 * Holds an AchievementMapper in a public field that starts null.
 */
package app.fit.common.structure.domain.repository.achievement;

import app.fit.common.structure.domain.model.achievement.AchievementMapper;

public class AchievementRepository {
    public AchievementMapper achievementMapper;
}
