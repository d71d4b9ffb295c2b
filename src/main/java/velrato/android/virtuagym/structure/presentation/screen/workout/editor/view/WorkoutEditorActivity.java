/*
 * Edits one stored plan, found by the local id in the parameters the intent carries. onCreate
 * loads the plan; showPlan fills name, description and a tappable label per day, then shows day 0;
 * showDay queries that day's activities inside a Single and replaces the adapter's rows. Deleting,
 * dropping a dragged row and leaving with changed text all end in store, which marks and updates
 * the plan, then signals planArgKey and reloads the current day. The day index is shared: showDay
 * sets it and changed reads it.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.editor.view;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.activity.db.Activity2;
import app.component.ComponentImpl;
import app.elralor.ElraLor;
import kotlin.Unit;
import rx.Single;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.presentation.adapter.ListItem;
import velrato.android.common.structure.presentation.widget.recyclerview.draganddrop.DragAndDropCallback;
import velrato.android.ui.activity.presentation.widget.activity.adapter.ListItemAdapter;
import velrato.android.ui.activity.presentation.widget.activity.listitem.CheckableViewHolder;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.workout.editor.context.EditorContext;
import workout.editor.WorkoutEditorKeys;
import workout.editor.model.ActivityDeleteInteractor;
import workout.editor.model.WorkoutEditorActivityCursorMapper;
import workout.editor.model.WorkoutEditorActivityItem;
import workout.editor.model.WorkoutEditorConstructionParameters;

/**
 * Edits a plan of the user: its name and description, and per day its activities, which are
 * selected (check box) and deleted, or dragged (long press) into a new order that is stored.
 */
public class WorkoutEditorActivity extends AppCompatActivity implements DragAndDropCallback.DragAndDropListener {
    public static final String EXTRA_PARAMETERS = "extra_parameters";
    public static final String EXTRA_CONTEXT = "extra_context";

    /**
     * Null until the lookup started in onCreate finishes; onPause checks it, since the screen can
     * be left before that.
     */
    public ElraLor plan;
    /**
     * Index of the day shown, set by showDay and reused by changed to refresh the same day.
     */
    public int day;
    private ComponentImpl component;
    private WorkoutEditorConstructionParameters parameters;
    private WorkoutEditorRecyclerView list;
    public final ListItemAdapter adapter = new ListItemAdapter() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row uses the same layout and Row holder, whatever the view type.
            return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_activity_diary_day_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((Row) holder).bind((WorkoutEditorActivityItem) items.get(position));
        }
    };

    /** The editor on the days of the plan (stored, with its row id). */
    public static Intent createIntent(Context context, ElraLor plan) {
        // Only the row id is filled in; the other fields get 0L and nulls, and the context is
        // always PLAN here.
        return new Intent(context, WorkoutEditorActivity.class)
                .putExtra(EXTRA_PARAMETERS, new WorkoutEditorConstructionParameters(plan.rowId, 0L, null, null))
                .putExtra(EXTRA_CONTEXT, EditorContext.PLAN);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_editor);
        component = (ComponentImpl) AppComponentHolder.getAppGraph();
        // parameters.elraLorLocalId drives both the plan lookup and every day query.
        parameters = (WorkoutEditorConstructionParameters) getIntent().getSerializableExtra(EXTRA_PARAMETERS);
        list = findViewById(R.id.workout_editor_list_activities);
        list.setAdapter(adapter);
        list.setDragAndDropListener(this);
        findViewById(R.id.menu_delete).setOnClickListener(v -> deleteSelected());
        AppComponentHolder.subscribeWith(AppComponentHolder.applySchedulers(component.getUsedElraLorStore().findById(parameters.elraLorLocalId)),
                this::showPlan);
    }

    private void showPlan(ElraLor found) {
        plan = found;
        ((EditText) findViewById(R.id.workout_editor_name)).setText(plan.name);
        ((EditText) findViewById(R.id.workout_editor_description)).setText(plan.description);
        LinearLayout days = findViewById(R.id.workout_editor_list_days);
        for (int i = 0; i < plan.dayNames.size(); i++) {
            TextView dayName = new TextView(this);
            // An empty day name shows its 1-based number instead: a third day with no name reads
            // "3".
            dayName.setText(plan.dayNames.get(i).isEmpty() ? String.valueOf(i + 1) : plan.dayNames.get(i));
            // The click lambda needs an effectively final copy of the loop index.
            final int index = i;
            dayName.setOnClickListener(v -> showDay(index));
            days.addView(dayName);
        }
        // The first day opens by default, even when no day labels were added.
        showDay(0);
    }

    /** The day's activities, in their stored order. */
    public void showDay(final int index) {
        day = index;
        Single<List<WorkoutEditorActivityItem>> rows = Single.fromCallable(() -> {
            WorkoutEditorActivityCursorMapper mapper = new WorkoutEditorActivityCursorMapper();
            mapper.extrasMapper = component.getActivityMapper();
            List<WorkoutEditorActivityItem> items = new ArrayList<>();
            // Only this plan's activities for this day with no user id and not deleted, sorted by
            // ord; the left join keeps an activity whose definition is missing, with null name,
            // type and thumbnail. The cursor closes with the try block.
            try (Cursor c = component.database().rawQuery("SELECT actinst.*, activitydef.name, activitydef.activitytype, activitydef.thumbnail"
                    + " FROM actinst LEFT JOIN activitydef ON actinst.actdefid = activitydef.actdefid"
                    + " WHERE plan_definition_local_id = ? AND actinst.user_id IS NULL AND actinst.deleted = 0 AND dayid = ? ORDER BY ord",
                    new String[]{String.valueOf(parameters.elraLorLocalId), String.valueOf(index)})) {
                while (c.moveToNext()) {
                    items.add((WorkoutEditorActivityItem) mapper.mapCursor(c));
                }
            }
            return items;
        });
        AppComponentHolder.subscribeWith(AppComponentHolder.applySchedulers(rows), items -> {
            // Rows are replaced wholesale, so check-box selections do not survive a reload.
            adapter.items.clear();
            adapter.items.addAll(items);
            adapter.notifyDataSetChanged();
        });
    }

    private void deleteSelected() {
        // Selection lives on the items themselves, set by each row's check box.
        List<Activity2> selected = new ArrayList<>();
        for (ListItem item : adapter.items) {
            if (((WorkoutEditorActivityItem) item).isItemSelected()) {
                selected.add(((WorkoutEditorActivityItem) item).activity);
            }
        }
        ActivityDeleteInteractor deleter = new ActivityDeleteInteractor();
        deleter.activityDataMapper = component.getActivityDataMapper();
        // With nothing selected the interactor gets an empty list; the plan is stored once it
        // reports back.
        AppComponentHolder.subscribeWith(AppComponentHolder.applySchedulers(deleter.deleteActivities(selected)), count -> store());
    }

    @Override
    public boolean onItemMoved(int fromPosition, int toPosition) {
        // Only the in-memory order changes here; storing waits for onItemDropped.
        Collections.swap(adapter.items, fromPosition, toPosition);
        adapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /** The order shown is stored: activities are numbered from 1. */
    @Override
    public void onItemDropped(int position) {
        List<Single<Integer>> updates = new ArrayList<>();
        // Every row is renumbered, not only the moved one: after the third of three rows is
        // dropped on top, the rows get 1, 2 and 3 in their new order.
        for (int i = 0; i < adapter.items.size(); i++) {
            Activity2 activity = ((WorkoutEditorActivityItem) adapter.items.get(i)).activity;
            activity.repeatCount = i + 1;
            updates.add(component.getActivityDataMapper().updateActivityId(activity));
        }
        // store runs once, after the zipped updates have all completed.
        AppComponentHolder.subscribeWith(AppComponentHolder.applySchedulers(AppComponentHolder.zipAll(updates)), count -> store());
    }

    /** Name and description are kept when the editor is left. */
    @Override
    protected void onPause() {
        super.onPause();
        String name = ((EditText) findViewById(R.id.workout_editor_name)).getText().toString();
        String notes = ((EditText) findViewById(R.id.workout_editor_description)).getText().toString();
        // Stored only when the text differs from the plan's, so an unchanged pause does not mark
        // the plan.
        if (plan != null && (!name.equals(plan.name) || !notes.equals(plan.description))) {
            plan.setName(name);
            plan.setDescription(notes);
            store();
        }
    }

    /** The plan is stored as changed, so the sync sends it with its days. */
    private void store() {
        // touch runs before update so the stored row carries the change mark.
        plan.touch();
        AppComponentHolder.subscribeWith(AppComponentHolder.applySchedulers(component.getElraLorStore().update(plan)), count -> changed());
    }

    private void changed() {
        // The detail screen listens on this key and reloads its plan.
        WorkoutEditorKeys.planArgKey.onNext(Unit.INSTANCE);
        showDay(day);
    }

    final class Row extends RecyclerView.ViewHolder implements CheckableViewHolder {
        Row(android.view.View itemView) {
            super(itemView);
        }

        void bind(WorkoutEditorActivityItem item) {
            ((TextView) itemView.findViewById(R.id.activity_name)).setText(item.name);
            ((TextView) itemView.findViewById(R.id.subtitle)).setText(item.description);
            CheckBox box = itemView.findViewById(R.id.checkbox);
            // The old listener is removed first so that setting the recycled box does not change
            // the selection of the item this row showed before.
            box.setOnCheckedChangeListener(null);
            box.setChecked(item.isItemSelected());
            box.setOnCheckedChangeListener((view, checked) -> item.setSelected(checked));
            // A long press starts the drag through the list; returning true consumes the press.
            itemView.setOnLongClickListener(v -> {
                list.startDragging(this);
                return true;
            });
        }
    }
}
