/*
 * Shows one diary day and is the DayListView that DayPresenter drives. onViewCreated finds the
 * views, takes the presenter and the activity data mapper from the app graph, and builds the
 * adapter. It wires row taps to play an activity, long presses to dragging, and the buttons to the
 * presenter, fixes the day and only then attaches itself; onDestroyView detaches. Selection lives
 * on the ActivityDiaryItem objects inside the adapter, so counts, positions and ids are found by
 * walking the adapter's activities. The loading flag, set by showLoading and cleared by
 * hideProgress, decides isEditable.
 */
package app.activity.diary.dayview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.activity.diary.list.ActivityDiaryDayAdapter;
import app.activity.diary.list.DayItemViewHolderBuilder;
import app.activity.diary.list.LinkedActivitiesListeners;
import app.activity.diary.list.LinkedDiaryItems;
import app.android.ui.activity.domain.model.header.ListHeader;
import app.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryItem;
import app.android.ui.activity.presentation.screen.activity.overview.DayPresenter;
import app.android.ui.activity.presentation.screen.activity.overview.model.DayItemModel;
import app.component.ComponentImpl;
import app.data.common.time.Timestamp;
import app.player.ActivityPlayerActivity;
import app.theme.color.SecondaryColorSource;
import sync.elralor.download.AppComponentHolder;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.diary.detail.view.list.ActivityDiaryDayRecyclerView;

/**
 * One diary day: its activities, linked ones shown as one superset row, checked off and dragged
 * into a new order (press and hold a row); the day before or after; deleting the selected ones
 * (a row is selected by tapping its picture).
 */
public class DiaryDayFragment extends Fragment implements DayListView {

    /**
     * Argument key for the shown day, in epoch milliseconds.
     */
    private static final String ARG_DAY_MILLIS = "arg_day_millis";

    public DayPresenter presenter;
    public ActivityDiaryDayAdapter adapter;
    public final ListHeader header = new ListHeader("");
    public ActivityDiaryDayRecyclerView list;
    private TextView date;
    private TextView headerText;
    private View empty;
    private View progress;
    /**
     * Start of the shown day in database time; setDate normalises every value stored here.
     */
    private long dayId;
    /**
     * True from showLoading until hideProgress.
     */
    private boolean loading;

    /**
     * The day travels in the fragment arguments, so it is still there when Android recreates the
     * fragment.
     */
    public static DiaryDayFragment newInstance(Timestamp day) {
        DiaryDayFragment fragment = new DiaryDayFragment();
        Bundle arguments = new Bundle();
        arguments.putLong(ARG_DAY_MILLIS, day.getMillis());
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_diary_day, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        date = view.findViewById(R.id.diary_day_date);
        headerText = view.findViewById(R.id.diary_day_header);
        empty = view.findViewById(R.id.diary_day_empty);
        progress = view.findViewById(R.id.diary_day_progress);
        list = view.findViewById(R.id.diary_day_list);
        // The graph must be a ComponentImpl; any other type fails here with a ClassCastException.
        ComponentImpl graph = (ComponentImpl) AppComponentHolder.getAppGraph();
        presenter = graph.getDayPresenter();
        // Plain rows and rows inside a superset both send clicks and note taps to the presenter.
        // The two group check box callbacks here are empty, so ticking a superset does only the
        // saving the adapter wraps around them.
        adapter = new ActivityDiaryDayAdapter(
                new DayItemViewHolderBuilder(item -> presenter.onItemClicked(item), item -> presenter.onNoteClicked(item)),
                new LinkedActivitiesListeners<>((group, item) -> presenter.onItemClicked(item), item -> presenter.onNoteClicked(item),
                        (group, checked) -> { }, (group, checked) -> { }));
        // Must be set before any row is ticked or dragged, because the adapter's save calls this
        // mapper.
        adapter.activityDataMapper = graph.getActivityDataMapper();
        list.setAdapter(adapter);
        // The adapter receives the drag callbacks: onItemMoved while dragging, onItemDropped on
        // release.
        list.setDragAndDropListener(adapter);
        // press and hold a row to move it
        list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View row) {
                // tap an activity's row to play it
                row.setOnClickListener(v -> {
                    // NO_POSITION means the row has no adapter position yet or is being removed;
                    // the tap is ignored.
                    int position = list.getChildAdapterPosition(v);
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The position indexes rows, not activities. Only a single-activity row opens
                    // the player; a tap on a superset row's own view does nothing here.
                    Object item = adapter.items.get(position);
                    if (item instanceof ActivityDiaryItem) {
                        startActivity(ActivityPlayerActivity.createIntent(requireContext(), ((ActivityDiaryItem) item).activity));
                    }
                });
                // Returning true consumes the long press, so it is not also handled as a click.
                row.setOnLongClickListener(v -> {
                    list.startDragging(list.getChildViewHolder(v));
                    return true;
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View row) {
            }
        });
        view.findViewById(R.id.diary_previous_day).setOnClickListener(v -> presenter.onPreviousDayClicked());
        view.findViewById(R.id.diary_next_day).setOnClickListener(v -> presenter.onNextDayClicked());
        view.findViewById(R.id.diary_day_delete).setOnClickListener(v -> presenter.onDeleteClicked());
        // Today is the fallback when the argument is missing. The day is set before attachView so
        // the presenter reads the right one.
        setDate(requireArguments().getLong(ARG_DAY_MILLIS, Timestamp.today().getMillis()));
        // Attached last, so any call back from the presenter finds the views, adapter and day in
        // place.
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        // Detached before the views go away, so the presenter stops driving views that are being
        // torn down.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public String getTitle() {
        // The title is the date text, as set by setTitle.
        return date.getText().toString();
    }

    @Override
    public void setTitle(String title) {
        date.setText(title);
    }

    /** True while one or more activities are selected. */
    @Override
    public boolean hasSelection() {
        return getSelectedCount() > 0;
    }

    @Override
    public Integer getSelectedCount() {
        // Counts activities, not rows: a fully selected superset of three counts 3.
        int count = 0;
        for (ActivityDiaryItem item : adapter.getActivities()) {
            if (item.isItemSelected()) {
                count++;
            }
        }
        return count;
    }

    /** The list position of the first row holding a selected activity; -1 with none. */
    @Override
    public int getSelectedPosition() {
        // Returns a row index. With rows [A, superset(B, C), D] and only C selected, the result is
        // 1.
        for (int position = 0; position < adapter.items.size(); position++) {
            Object row = adapter.items.get(position);
            // Any row that is not a single activity is taken to be a superset; another ListItem
            // type would throw here.
            List<? extends ActivityDiaryItem> activities = row instanceof ActivityDiaryItem
                    ? Collections.singletonList((ActivityDiaryItem) row)
                    : ((LinkedDiaryItems) row).items;
            for (ActivityDiaryItem item : activities) {
                if (item.isItemSelected()) {
                    return position;
                }
            }
        }
        return -1;
    }

    /** Leaves selection: every activity is unselected. */
    @Override
    public void finishEditing() {
        unselectDays();
    }

    /** Activities can be changed once the day has loaded. */
    @Override
    public boolean isEditable() {
        return !loading;
    }

    @Override
    public Timestamp getTimestamp() {
        // Rebuilt from dayId, so it is always the start of the day.
        return Timestamp.fromDatabaseValue(dayId);
    }

    @Override
    public long getDayId() {
        return dayId;
    }

    /** The day shown: dayId is any moment of it in database time (ms); the start of the day is kept. */
    @Override
    public void setDate(long dayId) {
        // Two moments of the same day give the same dayId, so later day comparisons do not depend
        // on the time of day.
        this.dayId = Timestamp.fromDatabaseValue(dayId).getStartOfDay().getDatabaseValue();
    }

    /** Selects every editable activity of the day (shown only when it is the day on screen). */
    @Override
    public void selectDay(long dayId) {
        // A dayId from another day changes nothing.
        if (Timestamp.fromDatabaseValue(dayId).isSameDay(getTimestamp())) {
            for (ActivityDiaryItem item : adapter.getActivities()) {
                // Non-selectable activities are set to unselected rather than skipped, which
                // clears any earlier mark on them.
                item.setSelected(item.isSelectable());
            }
        }
    }

    @Override
    public void unselectDays() {
        for (ActivityDiaryItem item : adapter.getActivities()) {
            item.setSelected(false);
        }
    }

    /** The plan instance (local id, server id) of the first selected activity; (0, 0) with none. */
    @Override
    public Pair<Long, Long> getIdRange() {
        for (ActivityDiaryItem item : adapter.getActivities()) {
            if (item.isItemSelected()) {
                // Only the first selected activity in shown order counts, even when more are
                // selected.
                return item.getRange();
            }
        }
        return new Pair<>(0L, 0L);
    }

    @Override
    public ListHeader getHeader() {
        return header;
    }

    /** Redraws the rows and the header line. */
    @Override
    public void notifyDataSetChanged() {
        // The header text is refreshed from header.title, which the presenter may have changed,
        // before the rows are redrawn.
        headerText.setText(header.title);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setItems(List<? extends DayItemModel> items) {
        // Every item must be an ActivityDiaryItem; the cast throws for any other model.
        // setActivities regroups supersets from scratch.
        List<ActivityDiaryItem> activities = new ArrayList<>();
        for (DayItemModel item : items) {
            activities.add((ActivityDiaryItem) item);
        }
        adapter.setActivities(activities);
        headerText.setText(header.title);
    }

    @Override
    public void addItems(List<? extends DayItemModel> createdItems) {
        // getActivities builds a new flat list, so the new activities go after the existing ones
        // and the whole day is regrouped.
        List<ActivityDiaryItem> activities = adapter.getActivities();
        for (DayItemModel item : createdItems) {
            activities.add((ActivityDiaryItem) item);
        }
        adapter.setActivities(activities);
    }

    /** Takes the rows of these activities out of the list and tells how many were deleted. */
    @Override
    public void deleteItems(List<Long> itemIds, int selectedCount) {
        List<ActivityDiaryItem> activities = adapter.getActivities();
        List<ActivityDiaryItem> kept = new ArrayList<>();
        for (ActivityDiaryItem item : activities) {
            // Removal goes by id. The notice uses the caller's selectedCount, not the number of
            // rows actually removed; with ids [5, 9] and selectedCount 2, it shows the plural form
            // for 2.
            if (!itemIds.contains(item.getId())) {
                kept.add(item);
            }
        }
        adapter.setActivities(kept);
        showNotice(getResources().getQuantityString(R.plurals.diary_day_deleted, selectedCount, selectedCount));
    }

    @Override
    public void refreshList() {
        // Reloading goes through the presenter, which calls setItems again.
        presenter.loadDay();
    }

    @Override
    public void scrollToPosition(int position) {
        list.scrollToPosition(position);
    }

    @Override
    public void resetScroll() {
        list.scrollToPosition(0);
    }

    @Override
    public void showEmptyView() {
        empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyView() {
        empty.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // The flag and the spinner change together, so isEditable is false exactly while the
        // spinner shows.
        loading = true;
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        loading = false;
        progress.setVisibility(View.GONE);
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void showContent() {
        list.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContent() {
        list.setVisibility(View.GONE);
    }

    @Override
    public void openScreen(Intent screenIntent) {
        startActivity(screenIntent);
    }

    @Override
    public DayPresenter getActionDelegate() {
        return presenter;
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNotice(String text) {
        Snackbar.make(requireView(), text, Snackbar.LENGTH_LONG).show();
    }

    /** Asks to confirm deleting the selected activities; the confirm button in the club's colour. */
    @Override
    public void showDialog(SecondaryColorSource secondaryColorSource) {
        // The button exists only after show(), so the colour is set after it. Confirming goes to
        // the presenter; cancel just closes the dialog.
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setMessage(R.string.diary_day_delete_question)
                .setPositiveButton(R.string.diary_day_delete, (d, which) -> presenter.onDeleteConfirmed())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(secondaryColorSource.getColor());
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager keyboard = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the fragment's own window token; flags 0 hides the keyboard unconditionally.
        keyboard.hideSoftInputFromWindow(requireView().getWindowToken(), 0);
    }
}
