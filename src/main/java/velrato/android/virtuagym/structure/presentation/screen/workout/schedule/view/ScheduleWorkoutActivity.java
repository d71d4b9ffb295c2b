/*
 * Lets the user schedule a workout plan, working with a presenter that loads the plan and calls
 * back through the View methods. onCreate injects dependencies, makes this activity the
 * presenter's view, starts the start date at today, and shows that date with its derived end date.
 * It then wires the two click listeners and asks the presenter to load the plan whose id came in
 * the intent. The start and end dates live in public fields, and onStartDateChanged must run after
 * each change to startDate so endDate and both labels stay in step. onWorkoutScheduled ends the
 * screen with RESULT_OK.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.schedule.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DateFormat;
import java.util.Collections;
import java.util.List;

import app.android.fitness.structure.presentation.base.FitnessBaseActivity;
import app.component.ApplicationComponent;
import app.data.common.model.Weight;
import app.data.common.time.Timestamp;
import app.elralor.ElraLor;
import app.player.injection.DependencyFactory;
import app.schedule.datepicker.StartDateClickListener;
import app.schedule.datepicker.WorkoutDaysClickListener;
import ui.dialog.DialogFactory;
import user.model.BodyWeight;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.workout.schedule.presenter.ScheduleWorkoutPresenter;

/**
 * Schedules a plan: its start date (today until another is picked), its end date after the plan's
 * weeks, and the week days to train on.
 */
public class ScheduleWorkoutActivity extends FitnessBaseActivity implements ScheduleWorkoutPresenter.View {

    /**
     * Read back in onCreate; if the extra is absent, the plan id defaults to 0.
     */
    public static final String EXTRA_PLAN_ID = "extra_plan_id";

    /**
     * Null until the inject call in onCreate fills it.
     */
    public ScheduleWorkoutPresenter presenter;
    public DialogFactory dialogFactory;
    public Timestamp startDate;
    /**
     * Derived from startDate by the presenter; it is written only in onStartDateChanged.
     */
    public Timestamp endDate;

    /** The plan travels as its server id. */
    public static Intent createIntent(Context context, long planId) {
        return new Intent(context, ScheduleWorkoutActivity.class).putExtra(EXTRA_PLAN_ID, planId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_workout);
        ((ApplicationComponent) DependencyFactory.getComponent(this)).inject(this);
        // This must happen before loadPlan runs, or the presenter's callbacks would have no view
        // to reach.
        presenter.view = this;
        setSupportActionBar(findViewById(R.id.toolbar));
        // This has to be set before onStartDateChanged, because getEndDate reads it.
        startDate = Timestamp.today();
        onStartDateChanged();
        findViewById(R.id.start_date).setOnClickListener(new StartDateClickListener(this));
        findViewById(R.id.schedule_workout_button).setOnClickListener(new WorkoutDaysClickListener(this));
        // A missing extra yields plan id 0, which is handed on to the presenter unchanged.
        presenter.loadPlan(getIntent().getLongExtra(EXTRA_PLAN_ID, 0L));
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down before the activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    public ScheduleWorkoutPresenter getPresenter() {
        return presenter;
    }

    /** The end date follows the start date; both are shown. */
    public void onStartDateChanged() {
        // Both labels use the same medium date style in the device's default locale.
        endDate = presenter.getEndDate(startDate);
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
        ((TextView) findViewById(R.id.start_date)).setText(format.format(startDate.toDate()));
        ((TextView) findViewById(R.id.end_date)).setText(getString(R.string.schedule_workout_end_date, format.format(endDate.toDate())));
    }

    /** The signed-in user's body weight: the plan is scheduled for this user. */
    public List<BodyWeight> getBodyWeights() {
        Weight weight = getUserDetails().getWeight();
        // The list always holds exactly one entry, built from the user details' current weight
        // value and unit.
        return Collections.singletonList(new BodyWeight(getUserDetails().getUserId(), weight.value, weight.unit));
    }

    @Override
    public void showPlan(ElraLor plan) {
        setTitle(plan.name);
        // The end date is recomputed once the plan is known, since getEndDate may give a different
        // result now.
        onStartDateChanged();
        // Scheduling becomes possible from here on.
        findViewById(R.id.schedule_workout_button).setEnabled(true);
    }

    @Override
    public void showPlanNotFound() {
        Toast.makeText(this, R.string.schedule_workout_plan_not_found, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showNoDaysSelected() {
        Toast.makeText(this, R.string.schedule_workout_no_days, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onWorkoutScheduled(long planInstanceId) {
        // The caller receives RESULT_OK with no extra data.
        setResult(RESULT_OK);
        finish();
    }
}
