/*
 * Lists the stored workout plans, loaded again on every resume from the used store. show() builds
 * the rows in order: the filter row always, an "all workouts" row only while a filter is active,
 * then each plan that passes both isShown and matches. The filter row opens WorkoutFilterActivity
 * for a result, and that result replaces the filter field and reloads. "All workouts" resets the
 * filter and reloads, while a plan row opens the detail screen. The create row appears only when
 * plan creation is enabled; it stores a new plan and opens it in the editor.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.list.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.club.goals.WorkoutGoal;
import app.component.ComponentImpl;
import app.elralor.ElraLor;
import app.elralor.ElraLorFactory;
import app.elralor.ElraLorFunction;
import app.workout.filter.WorkoutFilter;
import app.workout.list.items.AllWorkoutsItem;
import app.workout.list.items.WorkoutFilterItem;
import app.workout.list.items.WorkoutItem;
import club.solbevex.ClubFeatureFlags;
import common.adapter.CompositeDelegateAdapter;
import common.adapter.ViewTypeDelegateAdapter;
import rx.Observable;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.presentation.adapter.ListItem;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.workout.detail.view.WorkoutDetailActivity;
import velrato.android.virtuagym.structure.presentation.screen.workout.editor.view.WorkoutEditorActivity;
import velrato.android.virtuagym.structure.presentation.screen.workout.filter.view.WorkoutFilterActivity;

/**
 * The stored workout plans: the user's own, the club's and the platform's (each kind as the club
 * switches it on), narrowed by the filter row; "all workouts" drops the filter. A new plan is made
 * where the club allows plan creation.
 */
public class WorkoutListActivity extends AppCompatActivity {
    /**
     * Matched in onActivityResult to pick out the filter screen's result.
     */
    static final int REQUEST_FILTER = 1;

    /**
     * All zero bounds and no keys: isFiltered is false and every shown plan matches.
     */
    public WorkoutFilter filter = new WorkoutFilter(0, 0, 0, null);
    private ComponentImpl component;
    private ClubFeatureFlags features;
    private final CompositeDelegateAdapter adapter = new CompositeDelegateAdapter() {
        @Override
        public SparseArray<ViewTypeDelegateAdapter> createDelegates() {
            SparseArray<ViewTypeDelegateAdapter> delegates = new SparseArray<>();
            // View types 0, 1 and 2 each get a RowDelegate, which tells rows apart by class, not
            // by type.
            for (int type = 0; type < 3; type++) {
                delegates.put(type, new RowDelegate());
            }
            return delegates;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_list);
        component = (ComponentImpl) AppComponentHolder.getAppGraph();
        features = component.getClubFeatureFlags();
        RecyclerView list = findViewById(R.id.workout_collections);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        View create = findViewById(R.id.workout_create_item);
        // The click listener is set either way, but a GONE view takes no clicks.
        create.setVisibility(features.isPlanCreationEnabled() ? View.VISIBLE : View.GONE);
        create.setOnClickListener(v -> createPlan());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so a filter just returned is already in place for
        // this load.
        load();
    }

    private void load() {
        // The stored plans are fetched on the schedulers applied here, and the plan list is handed
        // to show().
        AppComponentHolder.subscribeWith(AppComponentHolder.applySchedulers(component.getUsedElraLorStore().findAll()), this::show);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The filter screen's finish always sets RESULT_OK, so any close of it with data lands
        // here.
        if (requestCode == REQUEST_FILTER && resultCode == RESULT_OK && data != null) {
            filter = new WorkoutFilter(data.getIntExtra(WorkoutFilterActivity.EXTRA_MIN_DURATION, 0),
                    data.getIntExtra(WorkoutFilterActivity.EXTRA_MAX_DURATION, 0),
                    data.getIntExtra(WorkoutFilterActivity.EXTRA_DIFFICULTY, 0),
                    data.getStringArrayListExtra(WorkoutFilterActivity.EXTRA_EQUIPMENT_KEYS));
            load();
        }
    }

    private void show(List<ElraLor> plans) {
        List<ListItem> items = new ArrayList<>();
        // The filter row is always first, and it shows the current filter.
        items.add(new WorkoutFilterItem(filter));
        if (isFiltered()) {
            items.add(new AllWorkoutsItem());
        }
        for (ElraLor plan : plans) {
            // A plan needs both checks. Example: a club plan within the filter stays hidden while
            // club plans are off, unless it is a favorite.
            if (isShown(plan) && matches(plan)) {
                items.add(new WorkoutItem(plan.rowId, plan.description, plan.name, plan.time, plan.daysPerWeek, plan.weeks,
                        plan.difficulty, plan.locked));
            }
        }
        adapter.setItems(items);
    }

    /** The user's own plans always; club plans and platform plans as the club switches them on. */
    private boolean isShown(ElraLor plan) {
        // Favorites pass regardless of flags. Otherwise a plan with a clubId depends on the
        // club-plans flag, and one without depends on the platform-plans flag.
        if (plan.favorite) {
            return true;
        }
        return plan.clubId != null ? features.isClubPlansEnabled() : features.isPlatformPlansEnabled();
    }

    private boolean isFiltered() {
        // Any length bound, any difficulty or any ticked key counts as filtered.
        return filter.minDuration > 0 || filter.maxDuration > 0 || filter.difficulty != 0 || !filter.equipmentKeys.isEmpty();
    }

    /** Within the length bounds, of the difficulty, and needing only the equipment ticked. */
    private boolean matches(ElraLor plan) {
        // A zero bound or difficulty, or no ticked keys, lets that test pass. Example: with min 20
        // and max 45, a 30-minute plan passes and a 50-minute plan fails. With ticked ["mat",
        // "band"], a plan needing ["mat", ""] passes, because blanks are dropped; one needing
        // "bar" fails; one needing nothing passes.
        return (filter.minDuration == 0 || plan.time >= filter.minDuration)
                && (filter.maxDuration == 0 || plan.time <= filter.maxDuration)
                && (filter.difficulty == 0 || plan.difficulty.getId() == filter.difficulty)
                && (filter.equipmentKeys.isEmpty() || filter.equipmentKeys.containsAll(nonEmpty(plan.equipmentKeys)));
    }

    private static List<String> nonEmpty(List<String> keys) {
        List<String> found = new ArrayList<>(keys);
        // removeAll drops every "" entry, not just the first. It runs on the copy, so the plan's
        // own list is untouched.
        found.removeAll(Collections.singleton(""));
        return found;
    }

    /** A new plan with the default goal, stored, then opened in the editor. */
    private void createPlan() {
        ElraLorFactory factory = component.getElraLorFactory();
        // zip pairs the created time with the default goals, and ElraLorFunction builds the plan
        // from the two.
        Observable<ElraLor> plan = Observable.zip(factory.repository.getCreatedTime(),
                Observable.just(factory.mapper.getDefaultGoals()), new ElraLorFunction(factory));
        // The insert's count is dropped; the editor gets the plan as built, and only after the
        // insert completes.
        AppComponentHolder.subscribeWith(AppComponentHolder.applySchedulers(plan.flatMap(created ->
                component.getElraLorStore().insert(created).map(count -> created).toObservable())),
                created -> startActivity(WorkoutEditorActivity.createIntent(this, created)));
    }

    private void onClicked(ListItem item) {
        if (item instanceof WorkoutFilterItem) {
            // The current filter is passed so the filter screen opens preset to it.
            startActivityForResult(WorkoutFilterActivity.createIntent(this, filter), REQUEST_FILTER);
        } else if (item instanceof AllWorkoutsItem) {
            // Same as the initial filter, so the "all workouts" row disappears on reload.
            filter = new WorkoutFilter(0, 0, 0, null);
            load();
        } else {
            // Any other row is a plan row and opens the detail screen by the row's id.
            startActivity(WorkoutDetailActivity.createIntent(this, item.getId()));
        }
    }

    /** Every row is a title and a line below it. */
    final class RowDelegate implements ViewTypeDelegateAdapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            // The empty body is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_2, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, ListItem item) {
            TextView title = holder.itemView.findViewById(android.R.id.text1);
            TextView subtitle = holder.itemView.findViewById(android.R.id.text2);
            if (item instanceof WorkoutItem) {
                WorkoutItem workout = (WorkoutItem) item;
                title.setText(workout.name);
                // The subtitle is the difficulty's title and the description, joined by " · ".
                subtitle.setText(getString(workout.difficulty.getTitleResId()) + " · " + workout.description);
            } else {
                // A non-plan row is the filter row or else the "all workouts" row. Its subtitle is
                // cleared because holders are recycled from plan rows.
                title.setText(item instanceof WorkoutFilterItem ? R.string.workout_filter : R.string.all_workouts);
                subtitle.setText("");
            }
            // The listener is set again on every bind, so a recycled holder acts on its current
            // item.
            holder.itemView.setOnClickListener(v -> onClicked(item));
        }
    }
}
