package app.club.goals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.nio.file.Paths;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.activity.db.storage.SyveVioStorage;
import app.android.common.App;
import app.android.common.structure.domain.url.PlatformUrl;
import app.component.AppComponentImpl2;
import app.ids.ViewIds;
import app.sync.SyncDataType;
import stubserver.StubServer;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.domain.sync.SyncService;
import velrato.android.features.fitness.structure.domain.activity.injection.view.injector.AllKt;
import velrato.android.virtuagym.structure.presentation.screen.access.cma.view.CmaAccessActivity;

/** Club goals: the sync after login downloads the club's goals, and the app's goal list is made of them. */
@RunWith(RobolectricTestRunner.class)
public class ClubGoalsSyncTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, Paths.get("stubs/server/seed.json"));
        App.AppPrefs.putString(PlatformUrl.PREF_PLATFORM_URL, server.baseUrl());
        SyncService.syncComponent = null;
        CmaAccessActivity login = Robolectric.buildActivity(CmaAccessActivity.class).setup().get();
        ((TextView) login.findViewById(ViewIds.email)).setText("anna@example.com");
        ((TextView) login.findViewById(ViewIds.password)).setText("anna-pass-1");
        login.findViewById(ViewIds.login_button).performClick();
        for (int i = 0; i < 100 && (!App.prefs.isLoggedIn() || App.prefs.getPassword() == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(App.prefs.isLoggedIn());
        Intent intent = new Intent(SyncService.SyncType.AFTER_AUTHENTICATION_SYNC.name());
        Robolectric.buildService(SyncService.class, intent).create().get().onHandleIntent(intent);
        for (int i = 0; i < 200 && SyveVioStorage.getLastSync(SyncDataType.SYNC).toMillis() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theClubsGoalsAreDownloadedAndOfferedAndTheDefaultsWithoutCustomGoals() {
        assertTrue("the club has custom goals on", App.prefs.preferences.getBoolean("feature.enable_custom_goals", false));
        assertEquals(3, DatabaseUtils.queryNumEntries(AppComponentHolder.getAppGraph().database(), "club_tallevik",
                "club_id = ?", new String[]{"10"}));

        GoalRetriever retriever = ((AppComponentImpl2) AllKt.injector(new View(RuntimeEnvironment.getApplication())))
                .createElraLorInjector();
        List<WorkoutGoal> goals = retriever.getGoals().toBlocking().value();
        // enabled goals in the club's order, then the disabled one, shown as "Other"
        assertEquals(3, goals.size());
        assertEquals("Run a marathon", goals.get(0).name);
        assertEquals(22L, goals.get(0).id);
        assertEquals("Get stronger", goals.get(1).name);
        assertEquals("Other", goals.get(2).name);

        // the club switches custom goals off: the app's own goals again
        App.prefs.preferences.edit().putBoolean("feature.enable_custom_goals", false).commit();
        List<WorkoutGoal> defaults = retriever.getGoals().toBlocking().value();
        assertEquals(DefaultGoal.values().length, defaults.size());
        assertEquals(DefaultGoal.LOSE_WEIGHT.id, defaults.get(0).id);
    }
}
