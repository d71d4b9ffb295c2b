/*
 * Lists the habits returned for today, each as a check box that turns the habit on or off at once;
 * a long press opens its detail screen through HabitNavigator. onCreate builds the interactor,
 * navigator and tracker unless habitInteractor was set beforehand. onResume reloads the list every
 * time, so changes made on the detail screen show on return, and onPause cancels a load still
 * running.
 */
package velrato.android.features.habits.presentation.screen.settings.overview.view;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.util.List;

import app.analytics.AnalyticsScreen;
import app.analytics.AnalyticsTracker;
import app.data.common.time.Timestamp;
import app.habits.HabitFactory;
import app.habits.HabitInteractor;
import app.habits.db.habit.HabitDataMapper;
import app.habits.db.habit.HabitRepository;
import app.habits.model.habit.Habit;
import habits.navigation.HabitNavigator;
import rx.subscriptions.CompositeSubscription;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.presentation.base.BaseActivity;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * The habit types with a switch each: a habit is turned on or off at once; tapping its name
 * opens its goal and days.
 */
public final class HabitSettingsActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    public HabitInteractor habitInteractor;
    public HabitNavigator navigator;
    public AnalyticsTracker analyticsInteractor;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public static final class Companion {
        private Companion() {
        }

        public Intent createIntent(Context context) {
            return new Intent(context, HabitSettingsActivity.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_habit_settings);
        // Only habitInteractor is checked, so a caller that sets it must also set navigator and
        // analyticsInteractor.
        if (habitInteractor == null) {
            UserDetails userDetails = new UserDetails();
            SQLiteDatabase database = AppComponentHolder.getAppGraph().database();
            habitInteractor = new HabitInteractor();
            habitInteractor.habitFactory = new HabitFactory();
            habitInteractor.habitFactory.userDetails = userDetails;
            habitInteractor.habitRepository = new HabitRepository();
            habitInteractor.habitRepository.userDetails = userDetails;
            habitInteractor.habitRepository.database = database;
            habitInteractor.habitDataMapper = new HabitDataMapper();
            habitInteractor.habitDataMapper.database = database;
            navigator = new HabitNavigator();
            navigator.activity = this;
            analyticsInteractor = new AnalyticsTracker(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        analyticsInteractor.trackScreen(AnalyticsScreen.HABITS_SETTINGS);
        // onPause clears this before the next resume, so at most one load from this screen is
        // outstanding.
        subscriptions.add(AppComponentHolder.subscribe(
                AppComponentHolder.applySchedulers(habitInteractor.getAllHabitsForDate(Timestamp.now())), this::showHabits));
    }

    @Override
    protected void onPause() {
        subscriptions.clear();
        super.onPause();
    }

    /** A row per habit type; the switch saves at once, a long press on the row opens the details. */
    public void showHabits(List<Habit> habits) {
        LinearLayout list = findViewById(R.id.habit_settings_list);
        // Clearing first keeps rows from doubling on each resume.
        list.removeAllViews();
        for (final Habit habit : habits) {
            CheckBox row = new CheckBox(this);
            row.setText(habit.getType().nameResId);
            // The box is checked before the listener is attached, so setting the stored state does
            // not enable or disable the habit again.
            row.setChecked(habit.enabled);
            // These toggle subscriptions are not added to subscriptions, so onPause does not
            // cancel them, and the list is not reloaded after a toggle.
            row.setOnCheckedChangeListener((button, checked) -> AppComponentHolder.subscribe(
                    AppComponentHolder.applySchedulers(checked ? habitInteractor.enableHabit(habit) : habitInteractor.disableHabit(habit))));
            // Returning true consumes the long press, so releasing it does not also toggle the
            // box.
            row.setOnLongClickListener(v -> {
                navigator.openHabitSettingsDetail(habit);
                return true;
            });
            list.addView(row);
        }
    }
}
