/*
 * Describes what a view must offer to show a titled card of achievements.
 */
package app.achievement.card.view;

import app.achievement.model.Achievement;

import java.util.List;

public interface AchievementCardView {
    void clear();

    void setCardTitle(String str);

    void showAchievement(Achievement achievement);

    void showAchievements(List<? extends Achievement> list);
}
