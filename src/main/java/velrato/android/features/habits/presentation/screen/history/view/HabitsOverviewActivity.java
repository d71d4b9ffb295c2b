/*
 * Shows the habits overview and serves as the HabitsOverviewPresenter's view. onCreate builds or
 * reuses the presenter, wires the buttons to it and subscribes to finished syncs. onResume tracks
 * the screen and loads the habits, and onDestroy releases both kinds of subscription. The
 * presenter pushes its results back through the show and hide methods, which render each habit as
 * a text row. createPresenter hands one UserDetails and one database handle to every collaborator
 * that needs them.
 */
package velrato.android.features.habits.presentation.screen.history.view;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.analytics.AnalyticsScreen;
import app.analytics.AnalyticsTracker;
import app.data.common.time.Timestamp;
import app.habits.HabitCompletionController;
import app.habits.HabitFactory;
import app.habits.HabitInteractor;
import app.habits.HabitWeekInteractor;
import app.habits.db.habit.HabitDataMapper;
import app.habits.db.habit.HabitRepository;
import app.habits.model.habit.HabitDayProgress;
import habits.history.presentation.HabitsOverviewPresenter;
import habits.history.presentation.HabitsOverviewReloader;
import habits.navigation.HabitNavigator;
import habits.widget.model.HabitWidget;
import habits.widget.model.HabitWidgetFactory;
import rx.Subscription;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.domain.sync.SyncBus;
import velrato.android.common.structure.presentation.base.BaseActivity;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;
import velrato.android.features.habits.data.db.week.store.HabitDataStore;
import velrato.android.features.habits.data.db.week.store.HabitWeekDataSource;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * The habits of one week: a row per enabled habit with its progress per day; the day can be
 * stepped back and forth, and "today" jumps back to the current day.
 */
public final class HabitsOverviewActivity extends BaseActivity implements HabitsOverviewPresenter.View {

    /**
     * The single Companion instance holds the intent factory and has no state.
     */
    public static final Companion Companion = new Companion();

    public HabitsOverviewPresenter presenter;
    private Subscription syncSubscription;

    public static final class Companion {
        private Companion() {
        }

        public Intent createIntent(Context context) {
            return new Intent(context, HabitsOverviewActivity.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_habits_overview);
        // A presenter assigned to the public field before onCreate is kept; otherwise the whole
        // graph is built by hand below.
        if (presenter == null) {
            presenter = createPresenter();
        }
        // The view must be attached before the click handlers and refreshDayViews, since the
        // presenter calls back into it.
        presenter.view = this;
        // updateDate takes a day offset: -1 steps one day back and 1 steps one day forward.
        findViewById(R.id.habits_previous_day).setOnClickListener(v -> presenter.updateDate(-1));
        findViewById(R.id.habits_next_day).setOnClickListener(v -> presenter.updateDate(1));
        findViewById(R.id.habits_today).setOnClickListener(v -> presenter.onMenuTodayClicked());
        findViewById(R.id.habits_edit).setOnClickListener(v -> presenter.navigator.openHabitSettings());
        // A finished sync may bring habits or activities: the week is loaded again then.
        syncSubscription = presenter.syncBus.subscribe(SyncBus.SYNC_FINISHED, new HabitsOverviewReloader(presenter));
        // This draws only the date state; the habits themselves load in onResume.
        presenter.refreshDayViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.HABITS_OVERVIEW);
        // Loading on every resume picks up changes made in the settings screens after returning
        // from them.
        presenter.loadHabits();
    }

    @Override
    protected void onDestroy() {
        // syncSubscription is only set in onCreate. Unsubscribing stops the reloader from reaching
        // the presenter once the screen is gone.
        syncSubscription.unsubscribe();
        // Clearing cancels any load the presenter still has running.
        presenter.subscriptions.clear();
        super.onDestroy();
    }

    private HabitsOverviewPresenter createPresenter() {
        // A single UserDetails is shared, so the factory, the repository and the week data store
        // all read the same user.
        UserDetails userDetails = new UserDetails();
        SQLiteDatabase database = AppComponentHolder.getAppGraph().database();
        HabitInteractor habitInteractor = new HabitInteractor();
        habitInteractor.habitFactory = new HabitFactory();
        habitInteractor.habitFactory.userDetails = userDetails;
        habitInteractor.habitRepository = new HabitRepository();
        habitInteractor.habitRepository.userDetails = userDetails;
        habitInteractor.habitRepository.database = database;
        habitInteractor.habitDataMapper = new HabitDataMapper();
        habitInteractor.habitDataMapper.database = database;
        // The week data source queries the same database the habit repository and mapper use.
        HabitWeekDataSource weekDataSource = new HabitWeekDataSource();
        weekDataSource.dao = database;
        HabitDataStore dataStore = new HabitDataStore();
        dataStore.userDetails = userDetails;
        dataStore.weekDataSource = weekDataSource;
        HabitWeekInteractor weekInteractor = new HabitWeekInteractor();
        weekInteractor.habitInteractor = habitInteractor;
        weekInteractor.dataStore = dataStore;

        HabitsOverviewPresenter presenter = new HabitsOverviewPresenter();
        presenter.analyticsInteractor = new AnalyticsTracker(this);
        presenter.habitWeekInteractor = weekInteractor;
        presenter.habitWidgetFactory = new HabitWidgetFactory();
        presenter.habitWidgetFactory.resourceRetriever = new ResourceRetrieverImpl(this);
        presenter.habitCompletedDialogInteractor = new HabitCompletionController();
        presenter.habitCompletedDialogInteractor.activity = this;
        // The completion dialog shares the habit mapper and the analytics tracker with the rest of
        // the graph.
        presenter.habitCompletedDialogInteractor.habitDataMapper = habitInteractor.habitDataMapper;
        presenter.habitCompletedDialogInteractor.analyticsInteractor = presenter.analyticsInteractor;
        presenter.navigator = new HabitNavigator();
        presenter.navigator.activity = this;
        // This is the bus that onCreate subscribes the reloader to.
        presenter.syncBus = new SyncBus();
        return presenter;
    }

    @Override
    public void showEditButton() {
        findViewById(R.id.habits_edit).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEditButton() {
        findViewById(R.id.habits_edit).setVisibility(View.GONE);
    }

    @Override
    public void showNextDateButton() {
        findViewById(R.id.habits_next_day).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNextDateButton() {
        // INVISIBLE rather than GONE keeps the button's space, so the date row does not shift when
        // it hides.
        findViewById(R.id.habits_next_day).setVisibility(View.INVISIBLE);
    }

    /** One row per habit: title, subtitle and a mark per day (done, planned, not planned). */
    @Override
    public void showHabitWidgets(List<HabitWidget> habitWidgets) {
        // The list is rebuilt on each call; removeAllViews keeps rows from piling up across
        // reloads.
        LinearLayout list = findViewById(R.id.habits_list);
        list.removeAllViews();
        for (HabitWidget widget : habitWidgets) {
            TextView row = new TextView(this);
            StringBuilder days = new StringBuilder();
            for (HabitDayProgress day : widget.habitWeek.days) {
                // A filled circle marks a reached goal, a hollow circle a planned day not reached,
                // and a middle dot a day with nothing planned. Reaching the goal is checked first.
                days.append(day.isGoalReached() ? '\u25CF' : day.amountPlanned > 0 ? '\u25CB' : '\u00B7').append(' ');
            }
            // trim drops the space left after the last mark.
            row.setText(widget.title + "\n" + widget.subtitle + "\n" + days.toString().trim());
            // setPadding takes pixels, so the gap does not scale with screen density.
            row.setPadding(0, 16, 0, 16);
            list.addView(row);
        }
    }

    @Override
    public void showEmptyState() {
        // The empty state and the list are toggled as a pair, so exactly one of them is visible.
        findViewById(R.id.habits_empty_state).setVisibility(View.VISIBLE);
        findViewById(R.id.habits_list).setVisibility(View.GONE);
    }

    @Override
    public void showHabitList() {
        findViewById(R.id.habits_empty_state).setVisibility(View.GONE);
        findViewById(R.id.habits_list).setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoader() {
        findViewById(R.id.habits_loader).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        findViewById(R.id.habits_loader).setVisibility(View.GONE);
    }

    @Override
    public void showDate(Timestamp date) {
        ((TextView) findViewById(R.id.habits_date)).setText(DateFormat.getDateFormat(this).format(date.toDate()));
    }

    /** "Today", "Yesterday" and so on relative to now, or the weekday further back. */
    @Override
    public void showDayTitle(Timestamp date) {
        // Only today and yesterday get relative text. Both times are cut to the start of the day
        // and DAY_IN_MILLIS is the minimum resolution, so the result counts whole days. Any other
        // date shows its full weekday name.
        CharSequence title = date.isToday() || date.isYesterday()
                ? DateUtils.getRelativeTimeSpanString(date.getStartOfDay().getMillis(), Timestamp.now().getStartOfDay().getMillis(), DateUtils.DAY_IN_MILLIS)
                : DateFormat.format("EEEE", date.toDate());
        ((TextView) findViewById(R.id.habits_day_title)).setText(title);
    }
}
