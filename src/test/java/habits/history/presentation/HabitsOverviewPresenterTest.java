package habits.history.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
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
import app.habits.HabitCompletionController;
import app.habits.HabitFactory;
import app.habits.HabitInteractor;
import app.habits.HabitWeekInteractor;
import app.habits.db.habit.HabitDataMapper;
import app.habits.db.habit.HabitRepository;
import app.habits.model.habit.HabitType;
import habits.widget.model.HabitWidget;
import habits.widget.model.HabitWidgetFactory;
import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;
import velrato.android.features.habits.data.db.week.store.HabitDataStore;
import velrato.android.features.habits.data.db.week.store.HabitWeekDataSource;

/** Habits overview: the week of each habit with today's steps, stepping back a week and "today". */
@RunWith(RobolectricTestRunner.class)
public class HabitsOverviewPresenterTest {

    private DatabaseHelper helper;
    private SQLiteDatabase db;
    private HabitsOverviewPresenter presenter;
    private final List<String> calls = new ArrayList<>();
    private List<HabitWidget> widgets;

    @Before
    @SuppressWarnings("unchecked")
    public void setUp() {
        App.prefs.ensureLoaded();
        App.prefs.preferences.edit().putLong("profile.userid", 1L).commit();
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
        AndroidSchedulers.reset();
        helper = new DatabaseHelper(RuntimeEnvironment.getApplication(), "habits-overview-test.db");
        db = helper.getWritableDatabase();

        UserDetails userDetails = new UserDetails();
        HabitInteractor habitInteractor = new HabitInteractor();
        habitInteractor.habitFactory = new HabitFactory();
        habitInteractor.habitFactory.userDetails = userDetails;
        habitInteractor.habitRepository = new HabitRepository();
        habitInteractor.habitRepository.userDetails = userDetails;
        habitInteractor.habitRepository.database = db;
        habitInteractor.habitDataMapper = new HabitDataMapper();
        habitInteractor.habitDataMapper.database = db;
        HabitWeekDataSource weekDataSource = new HabitWeekDataSource();
        weekDataSource.dao = db;
        HabitDataStore dataStore = new HabitDataStore();
        dataStore.userDetails = userDetails;
        dataStore.weekDataSource = weekDataSource;
        presenter = new HabitsOverviewPresenter();
        presenter.habitWeekInteractor = new HabitWeekInteractor();
        presenter.habitWeekInteractor.habitInteractor = habitInteractor;
        presenter.habitWeekInteractor.dataStore = dataStore;
        presenter.habitWidgetFactory = new HabitWidgetFactory();
        presenter.habitWidgetFactory.resourceRetriever = new ResourceRetrieverImpl(RuntimeEnvironment.getApplication());
        presenter.habitCompletedDialogInteractor = new HabitCompletionController();
        presenter.habitCompletedDialogInteractor.habitDataMapper = habitInteractor.habitDataMapper;
        presenter.view = (HabitsOverviewPresenter.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{HabitsOverviewPresenter.View.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    if (method.getName().equals("showHabitWidgets")) {
                        widgets = (List<HabitWidget>) args[0];
                    }
                    return null;
                });
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
        helper.close();
    }

    private void logSteps(int steps, boolean done) {
        ContentValues values = new ContentValues();
        values.put("user_id", 1);
        values.put("done", done ? 1 : 0);
        values.put("deleted", 0);
        values.put("timestamp", Timestamp.now().getDatabaseValue());
        values.put("steps", steps);
        db.insert("actinst", null, values);
    }

    @Test
    public void weekOfEachHabitWithTodaysSteps() {
        logSteps(4000, true);
        // Steps of an activity that is not done yet do not count.
        logSteps(3000, false);

        presenter.onMenuTodayClicked();
        assertEquals(3, widgets.size());
        HabitWidget steps = widgets.get(0);
        assertEquals(HabitType.STEPS, steps.habitWeek.getType());
        assertEquals("4000 steps today", steps.subtitle);
        assertEquals(7, steps.habitWeek.days.size());
        assertTrue(calls.contains("hideNextDateButton"));

        calls.clear();
        presenter.updateDate(-7);
        assertEquals("", widgets.get(0).subtitle);
        assertTrue(calls.contains("showNextDateButton"));
        assertTrue(calls.contains("showDayTitle"));

        calls.clear();
        presenter.onMenuTodayClicked();
        assertTrue(calls.contains("hideNextDateButton"));
    }
}
