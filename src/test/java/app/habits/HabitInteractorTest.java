package app.habits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.android.common.App;
import app.data.common.time.Timestamp;
import app.database.migration.DatabaseHelper;
import app.habits.db.habit.HabitDataMapper;
import app.habits.db.habit.HabitRepository;
import app.habits.model.habit.Habit;
import app.habits.model.habit.HabitType;
import velrato.android.common.structure.domain.UserDetails;

/** Habits: defaults for every type, then disabling and enabling one, stored in the habits table. */
@RunWith(RobolectricTestRunner.class)
public class HabitInteractorTest {

    private HabitInteractor interactor;
    private DatabaseHelper database;

    @Before
    public void setUp() {
        App.prefs.ensureLoaded();
        App.prefs.preferences.edit().putLong("profile.userid", 1L).commit();
        database = new DatabaseHelper(RuntimeEnvironment.getApplication(), "habits-test.db");
        interactor = new HabitInteractor();
        interactor.habitFactory = new HabitFactory();
        interactor.habitFactory.userDetails = new UserDetails();
        interactor.habitDataMapper = new HabitDataMapper();
        interactor.habitDataMapper.database = database.getWritableDatabase();
        interactor.habitRepository = new HabitRepository();
        interactor.habitRepository.userDetails = interactor.habitFactory.userDetails;
        interactor.habitRepository.database = database.getWritableDatabase();
    }

    @After
    public void tearDown() {
        database.close();
    }

    @Test
    public void defaultsThenDisableAndEnable() {
        List<Habit> habits = interactor.getAllHabitsForDate(Timestamp.now()).toBlocking().value();
        assertEquals(3, habits.size());
        assertEquals(HabitType.STEPS, habits.get(0).getType());
        assertEquals(10000f, habits.get(0).dailyGoal, 0f);
        assertEquals(7, habits.get(0).preferredDays.size());
        assertEquals(HabitType.CARDIO, habits.get(1).getType());
        assertEquals(3, habits.get(1).preferredDays.size());
        assertEquals(8f, habits.get(2).dailyGoal, 0f);

        Habit cardio = interactor.disableHabit(habits.get(1)).toBlocking().value();
        assertTrue(cardio.dirty);
        Habit stored = interactor.getAllHabitsForDate(Timestamp.now()).toBlocking().value().get(1);
        assertEquals(HabitType.CARDIO, stored.getType());
        assertFalse(stored.enabled);
        assertTrue(stored.preferredDays.contains(Habit.HabitDay.WEDNESDAY));

        interactor.enableHabit(stored).toBlocking().value();
        assertTrue(interactor.getAllHabitsForDate(Timestamp.now()).toBlocking().value().get(1).enabled);
    }
}
