/*
 * Lets the user narrow the workout list by minimum and maximum plan length, difficulty and
 * equipment, starting from the filter carried in the launch intent. The presenter gets its store
 * and then this activity as its FilterView. From then on it drives the screen through the view
 * callbacks: loading, difficulties, equipment, setting or clearing the filter. The widgets are
 * also read back through the getters. On finish the presenter's selected filter goes back as the
 * result, under the same four extras that createIntent writes.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.filter.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.club.goals.WorkoutGoal;
import app.component.ComponentImpl;
import app.ids.ViewIds;
import app.workout.filter.WorkoutFilter;
import app.workout.filter.equipment.EquipmentAdapter;
import app.workout.filter.equipment.FilterView;
import app.workout.filter.equipment.SelectAllListener;
import app.workout.filter.equipment.model.EquipmentItem;
import app.workout.filter.presenter.WorkoutFilterPresenter;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.domain.model.elralor.Difficulty;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * Narrows the workout list: plan length in minutes, difficulty and the equipment at hand. Opened
 * with the current filter; hands the filter set back as its result.
 */
public final class WorkoutFilterActivity extends AppCompatActivity implements FilterView {
    /**
     * These keys are used both for the launch intent and for the result intent, and
     * WorkoutListActivity reads the result with them.
     */
    public static final String EXTRA_MIN_DURATION = "extra_min_duration";
    public static final String EXTRA_MAX_DURATION = "extra_max_duration";
    public static final String EXTRA_DIFFICULTY = "extra_difficulty";
    public static final String EXTRA_EQUIPMENT_KEYS = "extra_equipment_keys";

    private WorkoutFilterPresenter presenter;
    private WorkoutFilter filter;
    /**
     * One adapter for the whole screen; each showEquipment call swaps in its list.
     */
    private final EquipmentAdapter equipmentAdapter = new EquipmentAdapter();
    /**
     * Holds the spinner's entries after the leading "any" entry, so spinner position p maps to
     * index p - 1 here.
     */
    private final List<Difficulty> difficulties = new ArrayList<>();

    /**
     * The equipment keys are copied into a new ArrayList because putStringArrayListExtra takes
     * only that type.
     */
    public static Intent createIntent(Context context, WorkoutFilter filter) {
        return new Intent(context, WorkoutFilterActivity.class)
                .putExtra(EXTRA_MIN_DURATION, filter.minDuration)
                .putExtra(EXTRA_MAX_DURATION, filter.maxDuration)
                .putExtra(EXTRA_DIFFICULTY, filter.difficulty)
                .putStringArrayListExtra(EXTRA_EQUIPMENT_KEYS, new ArrayList<>(filter.equipmentKeys));
    }

    public WorkoutFilterPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_filter);
        Intent intent = getIntent();
        // Missing extras read as 0, which the list's matching treats as no length bound and any
        // difficulty.
        filter = new WorkoutFilter(intent.getIntExtra(EXTRA_MIN_DURATION, 0), intent.getIntExtra(EXTRA_MAX_DURATION, 0),
                intent.getIntExtra(EXTRA_DIFFICULTY, 0), intent.getStringArrayListExtra(EXTRA_EQUIPMENT_KEYS));
        RecyclerView list = findViewById(ViewIds.equipment_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(equipmentAdapter);
        findViewById(R.id.filter_select_all).setOnClickListener(new SelectAllListener(this));
        presenter = new WorkoutFilterPresenter();
        // The store is assigned before onViewCreated gives the presenter this view.
        presenter.repository = ((ComponentImpl) AppComponentHolder.getAppGraph()).getUsedElraLorStore();
        presenter.onViewCreated(this);
    }

    /** Hands the filter set back to the list. */
    @Override
    public void finish() {
        // Every close that goes through finish, the back button included, returns RESULT_OK with
        // the presenter's current selection, so the list applies and reloads it.
        WorkoutFilter selected = presenter.getSelectedFilter();
        setResult(RESULT_OK, createIntent(this, selected));
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.onViewDestroyed();
        super.onDestroy();
    }

    @Override
    public void clearSelection() {
        // Unticks the presenter's items in place, then shows the same list again so the adapter
        // redraws them.
        for (EquipmentItem item : presenter.items) {
            item.checked = false;
        }
        showEquipment(presenter.items);
    }

    @Override
    public void showLoading() {
        findViewById(ViewIds.loader).setVisibility(View.VISIBLE);
    }

    @Override
    public WorkoutFilter getFilter() {
        return filter;
    }

    @Override
    public void setFilter(WorkoutFilter filter) {
        // Only the lengths and difficulty are pushed into the widgets here; the equipment ticks
        // are left as they are.
        this.filter = filter;
        setMinDuration(filter.minDuration);
        setMaxDuration(filter.maxDuration);
        setDifficulty(filter.difficulty);
    }

    /** Goal groups are no part of this screen's filter: the equipment list stays as shown. */
    @Override
    public void showEquipmentGroups(List<List<WorkoutGoal>> groups) {
        showEquipment(presenter.items);
    }

    @Override
    public int getMinDuration() {
        // A blank field reads as 0, meaning no lower bound.
        return number(R.id.filter_min_duration);
    }

    @Override
    public int getMaxDuration() {
        return number(R.id.filter_max_duration);
    }

    /** The picked difficulty's id; 0 (the first entry) means any. */
    @Override
    public int getDifficulty() {
        int position = ((Spinner) findViewById(R.id.filter_difficulty)).getSelectedItemPosition();
        // A position of 0 ("any") or -1 (nothing selected) gives 0. For example, position 2 gives
        // the id of difficulties.get(1).
        return position <= 0 ? 0 : difficulties.get(position - 1).getId();
    }

    /**
     * A duration of 0 or less shows an empty field, which number() reads back as 0.
     */
    @Override
    public void setMaxDuration(int duration) {
        ((EditText) findViewById(R.id.filter_max_duration)).setText(duration > 0 ? String.valueOf(duration) : "");
    }

    @Override
    public void setMinDuration(int duration) {
        ((EditText) findViewById(R.id.filter_min_duration)).setText(duration > 0 ? String.valueOf(duration) : "");
    }

    @Override
    public void setDifficulty(int difficulty) {
        // Position 0 is "any". The loop is skipped when difficulty is 0, and an id that is not
        // found also leaves position at 0. If two entries share an id, the last one wins. With an
        // id matching difficulties.get(1), the position becomes 2.
        int position = 0;
        for (int i = 0; difficulty != 0 && i < difficulties.size(); i++) {
            if (difficulties.get(i).getId() == difficulty) {
                position = i + 1;
            }
        }
        ((Spinner) findViewById(R.id.filter_difficulty)).setSelection(position);
    }

    @Override
    public void showEquipment(List<EquipmentItem> equipmentItems) {
        // The loader is hidden whenever equipment is shown, clearSelection and showEquipmentGroups
        // included.
        findViewById(ViewIds.loader).setVisibility(View.GONE);
        equipmentAdapter.items = equipmentItems;
        equipmentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDifficulties(List<Difficulty> difficulties) {
        // The list is replaced and the spinner adapter is rebuilt with "any" first, which keeps
        // the p - 1 mapping used by getDifficulty and setDifficulty.
        this.difficulties.clear();
        this.difficulties.addAll(difficulties);
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.s4_h9b_any_difficulty));
        for (Difficulty difficulty : difficulties) {
            titles.add(getString(difficulty.getTitleResId()));
        }
        ((Spinner) findViewById(R.id.filter_difficulty)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, titles));
    }

    private int number(int id) {
        String text = ((EditText) findViewById(id)).getText().toString().trim();
        // The text is trimmed first. Text that is not a valid int makes Integer.parseInt throw
        // NumberFormatException.
        return text.isEmpty() ? 0 : Integer.parseInt(text);
    }
}
