/*
 * Forwards a click on an achievement card to the card's own bus by posting the card's achievement
 * there, so the card view does not handle the tap itself.
 */
package app.achievement.card.view;

import android.view.View;

import velrato.android.virtuagym.structure.presentation.widget.card.achievement.view.AchievementCardItemView;

public final class AchievementCardClickListener implements View.OnClickListener {
    public final AchievementCardItemView cardView;

    @Override
    public final void onClick(View view) {
        // The achievement is read when the click happens, not when the listener is built.
        this.cardView.getBus().post(this.cardView.getAchievement());
    }

    public AchievementCardClickListener(AchievementCardItemView cardItemView) {
        this.cardView = cardItemView;
    }
}
