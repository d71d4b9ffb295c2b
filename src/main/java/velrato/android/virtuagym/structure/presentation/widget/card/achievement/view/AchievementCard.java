/*
 * Shows achievements as a vertical column of item views inside a base card. injectDependencies
 * builds that column, so it must run before clear or showAchievement, which touch it.
 * showAchievements replaces everything the card shows. loadDataOnResume fetches nothing, and
 * shouldShowView keeps the card visible even when it holds no items.
 */
package velrato.android.virtuagym.structure.presentation.widget.card.achievement.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.List;

import app.achievement.card.view.AchievementCardView;
import app.achievement.model.Achievement;
import velrato.android.virtuagym.pro.exerk.R;
import widget.card.base.BaseCardView;

/**
 * The achievement card of the home cards tab: one item per achievement it is given. Nothing in the
 * tree downloads or stores achievements, so it loads none on resume.
 */
public class AchievementCard extends BaseCardView implements AchievementCardView {

    /**
     * Null until injectDependencies creates the column and sets it as the card's content.
     */
    private LinearLayout items;

    public AchievementCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void injectDependencies() {
        items = new LinearLayout(getContext());
        items.setOrientation(LinearLayout.VERTICAL);
        setContentView(items);
    }

    @Override
    public void onViewCreated() {
        // The title comes from a string resource each time the view is created.
        setCardTitle(getContext().getString(R.string.notification_push_achievement));
    }

    @Override
    public boolean shouldShowView() {
        return true;
    }

    @Override
    public void loadDataOnResume() {
    }

    @Override
    public void clear() {
        // Only the item views are dropped; the card and its title stay.
        items.removeAllViews();
    }

    @Override
    public void setCardTitle(String title) {
        setTitle(title);
    }

    @Override
    public void showAchievement(Achievement achievement) {
        // Each call appends one more item, so showing the same achievement twice lists it twice.
        AchievementCardItemView item = new AchievementCardItemView(getContext(), null);
        item.setAchievement(achievement);
        items.addView(item);
    }

    @Override
    public void showAchievements(List<? extends Achievement> achievements) {
        // Clearing first makes this a replacement, not an append; an empty list leaves the card
        // with no items.
        clear();
        for (Achievement achievement : achievements) {
            showAchievement(achievement);
        }
    }
}
