/*
 * Opens the habit settings from the home menu's habits overview, turns the cardio habit off and
 * then on again, and checks the local store and the stub server after each step. The setup logs
 * in, runs the first sync and enables the habits feature before any screen opens. The habit list
 * is read back in two ways: through the settings screen's habit interactor for the stored copy,
 * and through the habits API for the server's copy. The second background sync depends on the
 * first: the stored remote id must match the server guid so the change is put on the same habit.
 */
package velrato.android.features.habits.presentation.screen.settings.overview.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.TestScreens;
import app.android.common.App;
import app.api.RetrofitFactory;
import app.api.UserCredentialsProvider;
import app.data.common.time.Timestamp;
import app.habit.api.HabitApi;
import app.habits.model.habit.Habit;
import app.habits.model.habit.HabitType;
import app.sync.SyncDataType;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import retrofit2.Response;
import stubserver.StubServer;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.domain.api.habit.jsonmodel.HabitJsonModel;
import velrato.android.common.structure.domain.api.habit.response.HabitListGetResponse;
import velrato.android.common.structure.domain.sync.SyncService;
import velrato.android.features.habits.presentation.screen.history.view.HabitsOverviewActivity;
import velrato.android.features.habits.presentation.screen.settings.detail.view.HabitSettingsDetailActivity;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * The habit settings, reached from the home menu's habits overview: a switch per habit type stores
 * the habit on or off, and the sync sends the changed habit (posted first, then put on its guid);
 * a long press opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class HabitSettingsActivityTest {

    /**
     * Started fresh for each test in setUp and stopped in tearDown.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        // Clears the static sync component before login, so this test's sync does not reuse one
        // left in the process by an earlier test.
        SyncService.syncComponent = null;
        TestLogin.logIn("anna@example.com", "anna-pass-1");
        // Runs the after-authentication sync before the feature flag is set.
        TestScreens.sync(SyncService.SyncType.AFTER_AUTHENTICATION_SYNC, SyncDataType.SYNC);
        // commit() writes synchronously, so the habits flag is already set when the home menu is
        // opened.
        App.prefs.preferences.edit().putBoolean("feature.enable_habits", true).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The user's habits as the server has them, read through the app's habits API. */
    private static List<HabitJsonModel> serverHabits() throws Exception {
        // Builds its own Retrofit client with a new credentials provider and empty user details,
        // separate from the app's running components.
        RetrofitFactory factory = new RetrofitFactory();
        factory.credentialsProvider = new UserCredentialsProvider();
        factory.credentialsProvider.userDetails = new UserDetails();
        HabitApi api = factory.buildRetrofit().create(HabitApi.class);
        // The API method is a suspend function, so runBlocking drives it from Java; the lambda's
        // second parameter is the continuation, and the untyped result is cast back to the
        // response.
        @SuppressWarnings("unchecked")
        Response<HabitListGetResponse> list = (Response<HabitListGetResponse>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> api.getHabitsAsync(10, App.prefs.getUserId(), 0, 1, 50, c));
        return list.body().getData();
    }

    @Test
    public void switchedHabitIsStoredAndSentByTheSync() throws Exception {
        HabitsOverviewActivity overview = (HabitsOverviewActivity) TestScreens.openFromHomeMenu(R.string.habits);
        overview.findViewById(R.id.habits_edit).performClick();
        HabitSettingsActivity settings = TestScreens.next(overview);
        LinearLayout list = settings.findViewById(R.id.habit_settings_list);
        // One row per habit type; index 1 is cardio because the defaults list steps, cardio and
        // then the third type in that order.
        TestLogin.waitFor(() -> list.getChildCount() == 3);
        CheckBox cardio = (CheckBox) list.getChildAt(1);
        assertTrue(cardio.isChecked());
        // The defaults of each type: steps every day to 10000, cardio three days, water 8.
        List<Habit> defaults = settings.habitInteractor.getAllHabitsForDate(Timestamp.now()).toBlocking().value();
        assertEquals(HabitType.STEPS, defaults.get(0).getType());
        assertEquals(10000f, defaults.get(0).dailyGoal, 0f);
        assertEquals(7, defaults.get(0).preferredDays.size());
        assertEquals(HabitType.CARDIO, defaults.get(1).getType());
        assertEquals(3, defaults.get(1).preferredDays.size());
        assertEquals(8f, defaults.get(2).dailyGoal, 0f);

        // Unchecking the box should store the change; the wait polls the interactor until cardio
        // reads as disabled.
        cardio.setChecked(false);
        TestLogin.waitFor(() -> !settings.habitInteractor.getAllHabitsForDate(Timestamp.now()).toBlocking().value().get(1).enabled);
        List<Habit> stored = settings.habitInteractor.getAllHabitsForDate(Timestamp.now()).toBlocking().value();
        assertFalse(stored.get(1).enabled);
        // The change is marked dirty so the next sync sends it; the preferred days stay as they
        // were, and steps at index 0 is untouched.
        assertTrue(stored.get(1).dirty);
        assertTrue(stored.get(1).preferredDays.contains(Habit.HabitDay.WEDNESDAY));
        assertTrue(stored.get(0).enabled);

        // Only the dirty habit is sent, so the server ends up with just one habit and not the
        // untouched defaults.
        TestScreens.sync(SyncService.SyncType.TO_BACKGROUND_SYNC, SyncDataType.TO_BACKGROUND_SYNC);
        List<HabitJsonModel> sent = serverHabits();
        assertEquals(1, sent.size());
        assertEquals(stored.get(1).type, sent.get(0).getHabit_type());
        assertFalse(sent.get(0).getEnabled());
        Habit synced = settings.habitInteractor.getAllHabitsForDate(Timestamp.now()).toBlocking().value().get(1);
        // After a successful send the dirty flag is cleared and the server guid is stored as the
        // remote id; the second sync below depends on that id.
        assertFalse("the flag is cleared", synced.dirty);
        assertEquals(sent.get(0).getGuid(), synced.remoteId);

        // Back on the settings, turned on again: the same habit on the server is put on again, not posted twice.
        overview.findViewById(R.id.habits_edit).performClick();
        HabitSettingsActivity again = TestScreens.next(overview);
        LinearLayout switches = again.findViewById(R.id.habit_settings_list);
        TestLogin.waitFor(() -> switches.getChildCount() == 3);
        // The reopened screen shows the stored state, so the box starts unchecked.
        assertFalse(((CheckBox) switches.getChildAt(1)).isChecked());
        ((CheckBox) switches.getChildAt(1)).setChecked(true);
        TestLogin.waitFor(() -> again.habitInteractor.getAllHabitsForDate(Timestamp.now()).toBlocking().value().get(1).enabled);
        // Sets the value kept under the background sync's key to "0" before that sync runs a
        // second time in this test.
        App.appInfo.put(SyncDataType.TO_BACKGROUND_SYNC.getKey(), "0");
        TestScreens.sync(SyncService.SyncType.TO_BACKGROUND_SYNC, SyncDataType.TO_BACKGROUND_SYNC);
        // Still one habit on the server, now enabled: the change went to the existing guid rather
        // than creating a second habit.
        assertEquals(1, serverHabits().size());
        assertTrue(serverHabits().get(0).getEnabled());

        switches.getChildAt(1).performLongClick();
        // Robolectric records the started intent without launching it, so only the target class is
        // checked.
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(HabitSettingsDetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
