package club.dormerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.android.common.App;
import app.component.ApplicationComponent;
import app.player.injection.DependencyFactory;
import club.solbevex.ClubDetails;
import stubserver.StubServer;
import velrato.android.common.structure.domain.db.club.ClubRepository;
import velrato.android.virtuagym.structure.presentation.screen.access.cma.view.CmaAccessActivity;

/** Today's opening hours of the user's club, from the club list; a club that lists none shows nothing. */
@RunWith(RobolectricTestRunner.class)
public class OpeningHoursTest {

    private StubServer server;
    private ClubRepository clubRepository;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        CmaAccessActivity login = TestLogin.logIn("anna@example.com", "anna-pass-1");
        ApplicationComponent graph = DependencyFactory.getComponent(login);
        clubRepository = graph.clubRepository();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void clubOpenAllDayEveryDay() {
        App.prefs.preferences.edit().putLong("primary_club.id", 10L).commit();
        ClubDetails club = clubRepository.getSelectedClub().toBlocking().value();

        assertTrue(club.hasOpeningPeriods());
        OpeningHours openingHours = new OpeningHours(club.openingPeriods);
        assertEquals(7, openingHours.getOpeningPeriods().size());
        assertEquals("Open 24 hours today", openingHours.getOpeningHoursForToday());
    }

    @Test
    public void clubWithoutOpeningHoursShowsNone() {
        App.prefs.preferences.edit().putLong("primary_club.id", 11L).commit();
        ClubDetails club = clubRepository.getSelectedClub().toBlocking().value();

        assertEquals("Park Studio", club.name);
        assertFalse(club.hasOpeningPeriods());
        assertEquals("", new OpeningHours(club.openingPeriods).getOpeningHoursForToday());
    }
}
