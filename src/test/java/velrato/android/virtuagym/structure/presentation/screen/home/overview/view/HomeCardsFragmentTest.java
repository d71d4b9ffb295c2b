/*
 * Opens the home screen's cards tab after a login and checks what it shows. setUp starts the stub
 * server, logs in, builds the home screen, checks that the last bottom tab is the dashboard,
 * clicks it, and idles the main looper so the tab's content is in place. One test checks that only
 * the seed's currently valid banner for the club is shown, and also checks a one-day banner's
 * validity directly. The other test works the achievement card: its overflow, the click event on
 * the item's bus, and switching between the promotion and the content.
 */
package velrato.android.virtuagym.structure.presentation.screen.home.overview.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.achievement.model.Achievement;
import app.data.common.time.Timestamp;
import app.ids.ViewIds;
import app.model.banner.Banner;
import stubserver.StubServer;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.widget.card.achievement.view.AchievementCard;
import velrato.android.virtuagym.structure.presentation.widget.card.achievement.view.AchievementCardItemView;

/** The home screen's cards tab, reached from its tab after a login: the club's banners and the achievement card. */
@RunWith(RobolectricTestRunner.class)
public class HomeCardsFragmentTest {

    private StubServer server;
    /**
     * Built in setUp with the cards tab already selected, and shared by both tests.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        TestLogin.logIn("anna@example.com", "anna-pass-1");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup tabs = home.findViewById(R.id.bottom_navigation);
        // The cards tab is the last entry of the bottom navigation, and its first child is the
        // label checked below.
        View cardsTab = tabs.getChildAt(tabs.getChildCount() - 1);
        assertEquals(home.getString(R.string.member_action_dashboard), ((TextView) ((ViewGroup) cardsTab).getChildAt(0)).getText().toString());
        cardsTab.performClick();
        // Runs the work the tab click posted, so the tab's views exist before the tests look them
        // up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheClubsValidBanners() throws Exception {
        ViewPager pager = home.findViewById(ViewIds.banners_pager);
        // The pager gets its adapter only after the banners have been loaded.
        TestLogin.waitFor(() -> pager.getAdapter() != null);
        // the spring deal ran for one day in 2023 and the studio launch is another club's: only the open day shows
        assertEquals(1, pager.getAdapter().getCount());
        TextView title = pager.findViewById(ViewIds.banner_title);
        assertEquals("Open day", title.getText().toString());
        assertTrue(title.isShown());
        // The two timestamps are 86400 seconds apart, which is one day. 1700040000 falls between
        // them, so isValidAt is expected to return true.
        Banner spring = new Banner(62, 10, "Spring deal", "", "", "", "", 0, Timestamp.fromSeconds(1700000000L), Timestamp.fromSeconds(1700086400L), false);
        assertTrue(spring.isValidAt(Timestamp.fromSeconds(1700040000L)));
    }

    @Test
    public void achievementCardPostsTheClickedAchievement() {
        AchievementCard card = home.findViewById(ViewIds.achievement_card);
        assertTrue(card.isShown());
        assertEquals(home.getString(R.string.notification_push_achievement), ((TextView) card.findViewById(R.id.card_title)).getText().toString());
        // With an empty array of menu items the overflow button is made INVISIBLE rather than
        // GONE.
        card.setOverflowMenu(new String[0], which -> { });
        assertEquals("no menu items, no overflow", View.INVISIBLE, card.findViewById(R.id.overflow_menu).getVisibility());
        Achievement achievement = new Achievement();
        // A blank Achievement is enough here, because the click check below compares identity with
        // assertSame.
        card.showAchievements(java.util.List.of(achievement));
        // The card's content view holds a row container, and that container's first child is the
        // item view.
        AchievementCardItemView item = (AchievementCardItemView) ((ViewGroup) ((ViewGroup) card.findViewById(R.id.content)).getChildAt(0)).getChildAt(0);
        AtomicReference<Achievement> clicked = new AtomicReference<>();
        // The subscriber is registered before the click, so the event sent by the click lands in
        // clicked.
        item.getBus().<Achievement>subscribe(AchievementCardItemView.Bus.ACHIEVEMENT_CLICKED, clicked::set);
        item.performClick();
        // Runs anything the click posted to the main looper, so the event has been delivered
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(achievement, clicked.get());
        // With a promotion set, the card frame is hidden and the promotion text shows in its
        // place.
        card.setPromotionView(R.drawable.club_marker_default, R.string.account, null);
        assertEquals("the promotion stands in for the card", View.GONE, card.findViewById(R.id.card).getVisibility());
        assertTrue(card.findViewById(R.id.promotion_content_text).isShown());
        // showPromotionContent shows the card's content again while the promotion is set.
        card.showPromotionContent();
        assertTrue(card.findViewById(R.id.content).isShown());
    }
}
