package velrato.android.virtuagym.structure.presentation.widget.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.achievement.model.Achievement;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.access.cma.view.CmaAccessActivity;
import velrato.android.virtuagym.structure.presentation.widget.card.achievement.view.AchievementCardItemView;
import widget.card.base.BaseCardView;

/**
 * A dashboard card on the base card view holding an achievement item. The tree has no screen that
 * shows it yet, so it is built on the launcher activity with the app's graph.
 */
@RunWith(RobolectricTestRunner.class)
public class CardsAndSettingsRowsTest {

    /** The smallest dashboard card: shown until `hidden` is set (fields are not set yet when the base asks in its constructor). */
    static class Card extends BaseCardView {
        boolean hidden;
        int loads;

        Card(Activity activity) {
            super(activity);
        }

        @Override public void injectDependencies() { }
        @Override public void loadDataOnResume() { loads++; }
        @Override public boolean shouldShowView() { return !hidden; }
    }

    @Test
    public void achievementCardPostsTheClickedAchievement() {
        Activity activity = Robolectric.buildActivity(CmaAccessActivity.class).setup().get();

        Card card = new Card(activity);
        activity.<ViewGroup>findViewById(android.R.id.content).addView(card);
        card.setOverflowMenu(new String[0], which -> { });
        assertEquals("no menu items, no overflow", View.INVISIBLE, card.findViewById(R.id.overflow_menu).getVisibility());
        AchievementCardItemView item = new AchievementCardItemView(activity, Robolectric.buildAttributeSet().build());
        Achievement achievement = new Achievement();
        item.setAchievement(achievement);
        card.setContentView(item);
        AtomicReference<Achievement> clicked = new AtomicReference<>();
        item.getBus().<Achievement>subscribe(AchievementCardItemView.Bus.ACHIEVEMENT_CLICKED, clicked::set);
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(achievement, clicked.get());
        card.setPromotionView(R.drawable.club_marker_default, R.string.account, null);
        card.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        assertEquals("the promotion stands in for the card", View.GONE, card.findViewById(R.id.card).getVisibility());
        assertTrue(card.findViewById(R.id.promotion_content_text).isShown());
        card.showPromotionContent();
        assertTrue(card.findViewById(R.id.content).isShown());
        card.hidden = true;
        card.showCard();
        assertEquals(View.GONE, card.getVisibility());
        assertEquals(0, card.loads);
    }
}
