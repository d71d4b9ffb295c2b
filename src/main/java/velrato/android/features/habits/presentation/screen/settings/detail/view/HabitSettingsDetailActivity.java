/*
 * Edits one habit's daily goal and preferred days. The intent carries only the habit type, so
 * onCreate loads today's habits and keeps the one of that type, then renders it. The goal picker
 * reports each choice to the presenter, which keeps it as newDailyGoal. save copies that goal and
 * the ticked day boxes onto the loaded habit and replaces it through the interactor, then shows a
 * toast and finishes. Loading and saving share one CompositeSubscription that onDestroy clears.
 */
package velrato.android.features.habits.presentation.screen.settings.detail.view;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DateFormatSymbols;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.analytics.AnalyticsScreen;
import app.analytics.AnalyticsTracker;
import app.data.common.time.Timestamp;
import app.habits.HabitFactory;
import app.habits.HabitInteractor;
import app.habits.db.habit.HabitDataMapper;
import app.habits.db.habit.HabitRepository;
import app.habits.model.habit.Habit;
import app.habits.model.habit.HabitType;
import i.a.c.c.l.c.b.a.presenter.HabitSettingsPresenter;
import i.a.c.c.l.c.b.a.settings.HabitSettingsItem;
import i.a.c.c.l.c.b.a.settings.HabitSettingsMapper;
import rx.subscriptions.CompositeSubscription;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.presentation.base.BaseActivity;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * One habit's daily goal and preferred days; saving stores the habit and closes the screen.
 */
public final class HabitSettingsDetailActivity extends BaseActivity implements HabitSettingsPresenter.HabitSettingsView {

    public static final Companion Companion = new Companion();
    /**
     * The value stored under this key is the habit type's technical value, not the habit itself.
     */
    private static final String EXTRA_HABIT_TYPE = "extra_habit_type";

    public HabitSettingsPresenter presenter;
    public HabitInteractor habitInteractor;
    private Habit habit;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public static final class Companion {
        private Companion() {
        }

        /** The habit travels as its type; the screen loads the stored habit of that type. */
        public Intent createIntent(Context context, Habit habit) {
            Intent intent = new Intent(context, HabitSettingsDetailActivity.class);
            intent.putExtra(EXTRA_HABIT_TYPE, habit.getType().getTechnicalValue());
            return intent;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_habit_settings_detail);
        // A presenter set from outside must come with habitInteractor as well, because the load
        // below and save both use it.
        if (presenter == null) {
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
            presenter = new HabitSettingsPresenter();
            presenter.detailInteractor = new HabitSettingsMapper();
            // The presenter shares the interactor's mapper and factory, so both sides read and
            // write through the same objects.
            presenter.habitDataMapper = habitInteractor.habitDataMapper;
            presenter.habitFactory = habitInteractor.habitFactory;
            presenter.analyticsInteractor = new AnalyticsTracker(this);
        }
        presenter.view = this;
        findViewById(R.id.habit_save).setOnClickListener(v -> save());
        // fromTechnicalValue turns the string written by createIntent back into the type.
        final HabitType type = HabitType.fromTechnicalValue(getIntent().getStringExtra(EXTRA_HABIT_TYPE));
        subscriptions.add(AppComponentHolder.subscribe(
                AppComponentHolder.applySchedulers(habitInteractor.getAllHabitsForDate(Timestamp.now())), (List<Habit> habits) -> {
                    // The loop does not stop at a match, so the last habit of the type wins. If
                    // none matches, habit stays null and save does nothing.
                    for (Habit stored : habits) {
                        if (stored.getType() == type) {
                            habit = stored;
                            // The item is kept on the presenter so refreshView can redraw it
                            // later.
                            presenter.settingsDetailItem = presenter.detailInteractor.toSettingsItem(stored);
                            showSettings(presenter.settingsDetailItem);
                        }
                    }
                }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.HABITS_SETTINGS_DETAIL);
    }

    @Override
    protected void onDestroy() {
        subscriptions.clear();
        super.onDestroy();
    }

    /** A goal picked in the picker wins over the stored one; the days are those ticked. */
    private void save() {
        // Tapping save before the load has delivered the habit does nothing.
        if (habit == null) {
            return;
        }
        // newDailyGoal is null until the picker has been moved, so an untouched picker keeps the
        // stored goal.
        if (presenter.newDailyGoal != null) {
            habit.dailyGoal = presenter.newDailyGoal;
        }
        Set<Habit.HabitDay> days = EnumSet.noneOf(Habit.HabitDay.class);
        // getSelectedDays returns box positions. These map onto HabitDay.values() because
        // showPreferredDays adds one box per value in that same order.
        for (int index : getSelectedDays()) {
            days.add(Habit.HabitDay.values()[index]);
        }
        habit.preferredDays = days;
        // The screen closes only after replaceHabit emits the saved habit.
        subscriptions.add(AppComponentHolder.subscribe(AppComponentHolder.applySchedulers(habitInteractor.replaceHabit(habit)),
                (Habit saved) -> {
                    showChangesSaved();
                    closeScreen();
                }));
    }

    @Override
    public Habit getHabit() {
        return habit;
    }

    @Override
    public void setDailyGoal(HabitSettingsItem item, float dailyGoal) {
        showDailyGoal(item, dailyGoal);
    }

    @Override
    public void showSettings(HabitSettingsItem item) {
        // The title comes from the habit type's name resource.
        setTitle(item.habit.getType().nameResId);
        ((TextView) findViewById(R.id.habit_description)).setText(item.descriptionRes);
        ((TextView) findViewById(R.id.habit_advice)).setText(item.adviceRes);
        showDailyGoal(item, item.habit.dailyGoal);
        // The picker is rebuilt on every showSettings call, so its range always follows the
        // current item.
        showDailyGoalPicker(item);
        showPreferredDays(item.habit.preferredDays);
    }

    @Override
    public void refreshItem(HabitSettingsItem item) {
        showSettings(item);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void showChangesSaved() {
        Toast.makeText(this, R.string.settings_saved, Toast.LENGTH_SHORT).show();
    }

    /** Goals from the item's minimum to its maximum, in steps of its increment. */
    @Override
    public void showDailyGoalPicker(final HabitSettingsItem item) {
        final float step = item.dailyGoalIncrement.value;
        // The division is truncated, so a maximum not on a step is left out. For example, min
        // 1000, max 10000 and step 500 give 9000/500 + 1 = 19 values; min 0, max 10 and step 3
        // give 3 + 1 = 4 values: 0, 3, 6 and 9.
        int count = (int) ((item.maxGoal - item.minGoal) / step) + 1;
        String[] values = new String[count];
        for (int i = 0; i < count; i++) {
            // Labels are truncated to whole numbers, so a fractional step shows rounded down.
            values[i] = String.valueOf((int) (item.minGoal + i * step));
        }
        NumberPicker picker = findViewById(R.id.habit_daily_goal_picker);
        // NumberPicker rejects a new maximum that is larger than the current displayed-values
        // array. Clearing the array first lets the range grow.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(count - 1);
        picker.setDisplayedValues(values);
        // The start position is round((goal - min) / step), clamped to 0..count-1. For example,
        // goal 7500, min 1000 and step 500 give 13; a goal below the minimum gives 0.
        picker.setValue(Math.max(0, Math.min(count - 1, Math.round((item.habit.dailyGoal - item.minGoal) / step))));
        // The position is turned back into a goal as min + position * step, so the presenter
        // receives the value, not the label.
        picker.setOnValueChangedListener((p, oldValue, newValue) -> presenter.applyDailyGoal(item.minGoal + newValue * step));
        picker.setVisibility(View.VISIBLE);
    }

    /** A box per weekday, Monday first, ticked for the preferred days. */
    @Override
    public void showPreferredDays(Set<? extends Habit.HabitDay> days) {
        LinearLayout container = findViewById(R.id.habit_preferred_days);
        container.removeAllViews();
        // The weekday-names array is indexed by Calendar day numbers (1 = Sunday) and leaves slot
        // 0 empty, so getDayIndex must follow that numbering.
        String[] names = DateFormatSymbols.getInstance().getWeekdays();
        for (Habit.HabitDay day : Habit.HabitDay.values()) {
            CheckBox box = new CheckBox(this);
            box.setText(names[day.getDayIndex()]);
            box.setChecked(days.contains(day));
            container.addView(box);
        }
    }

    @Override
    public Set<Integer> getSelectedDays() {
        LinearLayout container = findViewById(R.id.habit_preferred_days);
        Set<Integer> selected = new HashSet<>();
        // This collects child positions, not day indexes; save maps them back through
        // HabitDay.values().
        for (int i = 0; i < container.getChildCount(); i++) {
            if (((CheckBox) container.getChildAt(i)).isChecked()) {
                selected.add(i);
            }
        }
        return selected;
    }

    @Override
    public void showDailyGoal(HabitSettingsItem item, float dailyGoal) {
        ((TextView) findViewById(R.id.habit_daily_goal)).setText(
                (int) dailyGoal + " " + getString(item.unitRes));
    }

    @Override
    public void refreshView() {
        // The item is null until the load has found the habit, and then there is nothing to draw.
        if (presenter.settingsDetailItem != null) {
            showSettings(presenter.settingsDetailItem);
        }
    }
}
