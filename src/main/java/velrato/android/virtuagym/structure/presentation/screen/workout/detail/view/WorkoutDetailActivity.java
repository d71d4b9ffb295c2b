/*
 * Shows one stored plan, chosen by the row id in the intent, as a single header row, and wires the
 * schedule, copy and edit buttons. load reads the plan, gets its days, builds the header from the
 * first day and hands it to show, which sets the title and the buttons' visibility. The screen
 * reloads whenever the editor signals a changed plan, through a subscription held from onCreate to
 * onDestroy.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.detail.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.activity.db.Activity2;
import app.activitydefinition.ActivityDefinition;
import app.component.ComponentImpl;
import app.elralor.ElraLor;
import app.player.injection.DependencyFactory;
import common.adapter.CompositeDelegateAdapter;
import common.adapter.ViewTypeDelegateAdapter;
import rx.Observable;
import rx.Single;
import rx.Subscription;
import sync.elralor.download.AppComponentHolder;
import velrato.android.features.fitness.structure.domain.plan.detail.item.WorkoutDetailItem;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.workout.editor.view.WorkoutEditorActivity;
import velrato.android.virtuagym.structure.presentation.screen.workout.schedule.model.ScheduleWorkoutInteractor;
import velrato.android.virtuagym.structure.presentation.screen.workout.schedule.view.ScheduleWorkoutActivity;
import workout.detail.header.WorkoutDetailHeaderDelegate;
import workout.editor.WorkoutEditorKeys;

/**
 * A stored plan: its header (difficulty, length, calories, details and muscles tabs) from its
 * first day. The plan is scheduled (once the server knows it), copied into a new plan of the user
 * (where the club allows plan creation) and the user's own plans are edited.
 */
public class WorkoutDetailActivity extends AppCompatActivity {
    public static final String EXTRA_PLAN_ROW_ID = "extra_plan_row_id";

    /**
     * Set only in header, when a load finishes; show and the button handlers read it.
     */
    public ElraLor plan;
    private ComponentImpl component;
    private Subscription changes;
    /**
     * A single view type, 0, drawn by the header delegate; show always passes a one-item list.
     */
    private final CompositeDelegateAdapter adapter = new CompositeDelegateAdapter() {
        @Override
        public SparseArray<ViewTypeDelegateAdapter> createDelegates() {
            SparseArray<ViewTypeDelegateAdapter> delegates = new SparseArray<>();
            delegates.put(0, new WorkoutDetailHeaderDelegate());
            return delegates;
        }
    };

    public static Intent createIntent(Context context, long planRowId) {
        return new Intent(context, WorkoutDetailActivity.class).putExtra(EXTRA_PLAN_ROW_ID, planRowId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_detail);
        component = (ComponentImpl) AppComponentHolder.getAppGraph();
        RecyclerView list = findViewById(R.id.workout_content);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // show hides this button when the plan has no server id.
        findViewById(R.id.plan_button).setOnClickListener(v -> startActivity(ScheduleWorkoutActivity.createIntent(this, plan.serverPlanId)));
        findViewById(R.id.menu_copy).setOnClickListener(v -> copy());
        findViewById(R.id.edit_button).setOnClickListener(v -> startActivity(WorkoutEditorActivity.createIntent(this, plan)));
        // the editor tells of a changed plan
        changes = WorkoutEditorKeys.planArgKey.subscribe(changed -> load());
        load();
    }

    @Override
    protected void onDestroy() {
        // Ends the editor notifications with the screen, so load is not called after destruction.
        changes.unsubscribe();
        super.onDestroy();
    }

    private void load() {
        // A missing extra gives 0L, which is passed to findById unchanged.
        long rowId = getIntent().getLongExtra(EXTRA_PLAN_ROW_ID, 0L);
        // Chain: the plan by row id, then its days, then the header built from both; show receives
        // the finished item.
        AppComponentHolder.subscribeWith(AppComponentHolder.applySchedulers(component.getUsedElraLorStore().findById(rowId)
                .flatMap(found -> days(found).map(days -> header(found, days)).toObservable())), this::show);
    }

    /** The plan's days as stored here; a plan of the server that has none stored gets them from there first. */
    private Single<List<List<Activity2>>> days(ElraLor found) {
        // Stored days are used whenever there are any, or when there is no server id to fetch
        // from, in which case an empty list stays empty.
        return component.getElraLorStore().findDays(found.rowId).flatMap(days -> {
            if (!days.isEmpty() || found.serverPlanId == null) {
                return Single.just(days);
            }
            ScheduleWorkoutInteractor interactor = DependencyFactory.getComponent(this).createScheduleWorkoutInteractor();
            return interactor.loadPlan(found.serverPlanId).flatMap(loaded -> {
                // A null server reply stores an empty day list, so the header shows no length,
                // calories or muscles.
                found.setWorkoutGroups(loaded == null ? Collections.<List<Activity2>>emptyList() : loaded.workoutGroups);
                // The insert's count is dropped; the days set on the plan just above are what flow
                // on.
                return component.getElraLorStore().insertDays(found).map(count -> found.workoutGroups);
            });
        });
    }

    /** One session's length, calories and trained muscles, from the first day. */
    private WorkoutDetailItem header(ElraLor found, List<List<Activity2>> days) {
        // Example: a first day with activities of 300 s and 600 s, with energy 50 and none, gives
        // 900 s and 50 calories; other days do not count.
        long seconds = 0;
        int calories = 0;
        HashMap<String, Integer> muscles = new HashMap<>();
        for (Activity2 activity : days.isEmpty() ? Collections.<Activity2>emptyList() : days.get(0)) {
            seconds += activity.duration.getSeconds();
            calories += activity.energy != null ? activity.energy.value : 0;
            // Blocks for the definition; an unknown one, or one without primary muscles, adds no
            // muscles.
            ActivityDefinition definition = component.getActivityDefinitionRepository().getByRemoteId(activity.actDefId).toBlocking().value();
            for (String muscle : definition == null || definition.primaryMuscleKeys == null ? Collections.<String>emptyList() : definition.primaryMuscleKeys) {
                // Counts how many of the day's activities train each muscle key: two activities
                // both listing the same key give it 2.
                muscles.put(muscle, muscles.containsKey(muscle) ? muscles.get(muscle) + 1 : 1);
            }
        }
        plan = found;
        return new WorkoutDetailItem(found, found.difficulty, seconds, calories, muscles);
    }

    private void show(WorkoutDetailItem item) {
        setTitle(plan.name);
        findViewById(R.id.plan_button).setVisibility(plan.serverPlanId != null ? View.VISIBLE : View.GONE);
        // Copy follows the club's plan creation flag; edit shows only for a plan marked favorite.
        findViewById(R.id.menu_copy).setVisibility(component.getClubFeatureFlags().isPlanCreationEnabled() ? View.VISIBLE : View.GONE);
        findViewById(R.id.edit_button).setVisibility(plan.favorite ? View.VISIBLE : View.GONE);
        adapter.setItems(Collections.singletonList(item));
    }

    /** The copy is stored with the plan's days and opened in the editor. */
    private void copy() {
        // saveCopy gives the new plan; the original's stored days are attached to it, the plan is
        // inserted, then its days, and the new plan is passed on to open in the editor.
        Observable<ElraLor> copy = component.getElraLorFactory().saveCopy(plan).flatMap(created ->
                component.getElraLorStore().findDays(plan.rowId).flatMap(days -> {
                    created.setWorkoutGroups(days);
                    return component.getElraLorStore().insert(created).flatMap(count -> component.getElraLorStore().insertDays(created));
                }).map(count -> created).toObservable());
        AppComponentHolder.subscribeWith(AppComponentHolder.applySchedulers(copy),
                created -> startActivity(WorkoutEditorActivity.createIntent(this, created)));
    }
}
