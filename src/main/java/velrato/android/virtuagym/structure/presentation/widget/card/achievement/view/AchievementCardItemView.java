package velrato.android.virtuagym.structure.presentation.widget.card.achievement.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.achievement.card.view.AchievementCardClickListener;
import app.achievement.model.Achievement;

/**
 * One achievement on the achievement card; a tap posts the achievement it holds to the card's bus.
 */
public class AchievementCardItemView extends FrameLayout {

    /** The card's click events, shared by all its items. */
    public static class Bus extends app.android.common.structure.data.Bus {
        public static final String ACHIEVEMENT_CLICKED = "achievement_card_clicked";

        public void post(Achievement achievement) {
            publish(ACHIEVEMENT_CLICKED, achievement);
        }
    }

    private final Bus bus = new Bus();
    private Achievement achievement;

    public AchievementCardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new AchievementCardClickListener(this));
    }

    public Bus getBus() {
        return bus;
    }

    public Achievement getAchievement() {
        return achievement;
    }

    public void setAchievement(Achievement achievement) {
        this.achievement = achievement;
    }
}
