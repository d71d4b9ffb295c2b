/*
 * Shows the user's workout history items in a list and lets each one be removed after
 * confirmation. The presenter gets its model from the app graph and its navigator and analytics
 * tracker from the list's view component, all before onViewCreated. It then drives the screen
 * through the loading, data and no-data state methods and showItems. A row's remove button goes to
 * the presenter, which can ask for the confirmation dialog; OK goes back to it as
 * onDeleteConfirmed.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.history.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.component.AppComponentImpl2;
import app.component.ComponentImpl;
import app.injection.ViewInjectionKt;
import app.workout.history.model.WorkoutHistoryItem;
import app.workout.history.view.WorkoutHistoryItemViewHolder;
import kotlinx.coroutines.CoroutineScope;
import sync.elralor.download.AppComponentHolder;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.workout.history.presenter.WorkoutHistoryPresenter;

/** The user's workout plans, newest first, each removable (its workouts from today on). */
public class WorkoutHistoryActivity extends AppCompatActivity implements WorkoutHistoryPresenter.WorkoutHistoryView,
        WorkoutHistoryItemViewHolder.OnItemClickListener {

    public WorkoutHistoryPresenter presenter;
    /**
     * Shared by the adapter and showItems: the adapter reads this list directly, so it must only
     * be changed together with a notify call.
     */
    public final List<WorkoutHistoryItem> items = new ArrayList<>();
    private RecyclerView list;

    public static Intent createIntent(Context context) {
        return new Intent(context, WorkoutHistoryActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_history);
        setTitle(R.string.workout_history);
        list = findViewById(R.id.workout_history_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // This inline adapter has no list of its own; its count and rows come from items.
        list.setAdapter(new RecyclerView.Adapter<WorkoutHistoryItemViewHolder>() {
            @NonNull
            @Override
            public WorkoutHistoryItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new WorkoutHistoryItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_holder_workout_history_item, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull WorkoutHistoryItemViewHolder holder, int position) {
                // The activity is passed as the click listener, so each row's remove tap arrives
                // in onRemoveButtonClicked.
                holder.bind(items.get(position), WorkoutHistoryActivity.this);
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        ComponentImpl graph = (ComponentImpl) AppComponentHolder.getAppGraph();
        presenter = new WorkoutHistoryPresenter();
        presenter.model = graph.getWorkoutHistoryModel();
        // The view component is looked up through the list view, which is already set and given
        // its adapter at this point.
        AppComponentImpl2 component = (AppComponentImpl2) ViewInjectionKt.getViewComponent(list);
        presenter.navigator = component.createNavigator();
        presenter.analyticsInteractor = component.createAnalyticsTracker();
        // Every presenter field is set above before the presenter gets the view.
        presenter.onViewCreated(this);
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down before the activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRemoveButtonClicked(WorkoutHistoryItem item) {
        presenter.onRemoveClicked(item);
    }

    @Override
    public CoroutineScope getCoroutineScope() {
        // This scope is the activity's lifecycle scope, which androidx cancels when the activity
        // is destroyed.
        return LifecycleOwnerKt.getLifecycleScope(this);
    }

    @Override
    public void showDeleteConfirmation(WorkoutHistoryItem item) {
        // The OK callback passes no item, so which item is deleted rests on the presenter's own
        // state from onRemoveClicked. Cancel only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle(item.planName)
                .setMessage(R.string.workout_history_delete)
                .setPositiveButton(R.string.dialog_button_ok, (dialog, which) -> presenter.onDeleteConfirmed())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void showItems(List<WorkoutHistoryItem> shown) {
        // The items are replaced wholesale and the whole list is redrawn.
        items.clear();
        items.addAll(shown);
        list.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showDataState() {
        list.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoDataState() {
        findViewById(R.id.workout_history_empty).setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingState() {
        findViewById(R.id.workout_history_progress).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoDataState() {
        // Both hide methods also hide the progress view, so either one ends the loading state.
        findViewById(R.id.workout_history_progress).setVisibility(View.GONE);
        findViewById(R.id.workout_history_empty).setVisibility(View.GONE);
    }

    @Override
    public void hideDataState() {
        findViewById(R.id.workout_history_progress).setVisibility(View.GONE);
        list.setVisibility(View.GONE);
    }
}
