/*
 * List adapter for the diary day, backed by the items list of ListItemAdapter. setActivities
 * groups linked activities into LinkedDiaryItems rows, and getActivities flattens them back in
 * shown order. Ticking a box and dropping a dragged row both write activities through save, which
 * hands activityDataMapper.updateActivityId to the app's scheduler. Dragging swaps rows in
 * onItemMoved; onItemDropped then renumbers every activity's repeatCount.
 */
package app.activity.diary.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.activity.db.Activity2;
import app.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryItem;
import app.android.ui.activity.presentation.screen.activity.diary.day.model.LinkedItemGrouper;
import app.android.ui.activity.presentation.widget.activity.listitem.linked.CanSelectLinkedActivitiesItemViewHolder;
import app.core.base.data.domain.activity.mapper.ActivityDataMapper;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.presentation.adapter.ListItem;
import velrato.android.common.structure.presentation.widget.recyclerview.draganddrop.DragAndDropCallback;
import velrato.android.ui.activity.presentation.widget.activity.adapter.ListItemAdapter;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * The diary day's list. Activities linked to the next one are shown together as one superset row;
 * rows are checked off (one box for a whole superset) and dragged into a new order. Every change
 * is stored through the activity data mapper, so the next sync sends it.
 */
public class ActivityDiaryDayAdapter extends ListItemAdapter implements DragAndDropCallback.DragAndDropListener {

    /**
     * Creates the single-activity holders and also builds the inner rows of a superset.
     */
    public final DayItemViewHolderBuilder itemBuilder;
    public final LinkedActivitiesListeners<ActivityDiaryItem, LinkedDiaryItems> linkedListeners;
    /**
     * Injected after construction by the fragment; save needs it set before any change is stored.
     */
    public ActivityDataMapper activityDataMapper;

    public ActivityDiaryDayAdapter(DayItemViewHolderBuilder itemBuilder,
                                   LinkedActivitiesListeners<ActivityDiaryItem, LinkedDiaryItems> linkedListeners) {
        this.itemBuilder = itemBuilder;
        this.linkedListeners = linkedListeners;
    }

    /** The day's activities in diary order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setActivities(List<ActivityDiaryItem> activities) {
        // Replaces the whole list and redraws; there are no partial updates.
        items.clear();
        // The activities are copied into a new list before grouping. The raw cast lets each group
        // the grouper finds become a LinkedDiaryItems row.
        items.addAll(new LinkedItemGrouper().groupLinkedItems(new ArrayList<ListItem>(activities),
                group -> new LinkedDiaryItems((List) group)));
        notifyDataSetChanged();
    }

    /** The activities in the order shown, supersets unfolded. */
    public List<ActivityDiaryItem> getActivities() {
        List<ActivityDiaryItem> activities = new ArrayList<>();
        for (ListItem item : items) {
            if (item instanceof LinkedDiaryItems) {
                activities.addAll(((LinkedDiaryItems) item).items);
            } else {
                activities.add((ActivityDiaryItem) item);
            }
        }
        return activities;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A superset row's single check box sets active on each of its activities and saves them
        // one by one before calling the listener passed in by the fragment.
        if (viewType == ViewTypeRegistry.LINKED_ACTIVITIES) {
            return new CanSelectLinkedActivitiesItemViewHolder<ActivityDiaryItem, LinkedDiaryItems>(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_linked_activities, parent, false),
                    itemBuilder, linkedListeners.getInnerOnItemClickedListener(), (group, checked) -> {
                        for (ActivityDiaryItem item : group.items) {
                            item.activity.active = checked;
                            save(item.activity);
                        }
                        linkedListeners.checkBoxChangedListener.onCheckBoxChanged(group, checked);
                    });
        }
        // Setting onDoneChangedListener is what lets the holder enable its check box. The holder
        // has already set active, so this only stores the change.
        ActivityDiaryDayItemViewHolder holder = (ActivityDiaryDayItemViewHolder) itemBuilder.createViewHolder(parent);
        holder.onDoneChangedListener = (item, done) -> save(item.activity);
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListItem item = items.get(position);
        if (holder instanceof CanSelectLinkedActivitiesItemViewHolder) {
            ((CanSelectLinkedActivitiesItemViewHolder<ActivityDiaryItem, LinkedDiaryItems>) holder).bind((LinkedDiaryItems) item);
        } else {
            ((ActivityDiaryDayItemViewHolder) holder).bind((ActivityDiaryItem) item);
        }
    }

    @Override
    public boolean onItemMoved(int fromPosition, int toPosition) {
        // Positions outside the list are refused with false, and nothing moves.
        if (fromPosition < 0 || toPosition < 0 || fromPosition >= items.size() || toPosition >= items.size()) {
            return false;
        }
        // Rows swap, so a superset moves as one block while it is dragged.
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /** The new order is stored: activities are numbered from 1 in the order shown. */
    @Override
    public void onItemDropped(int position) {
        // Numbers every activity from 1 in shown order, superset members included. For A(3), B(1),
        // C(2) shown in that order, all three become 1, 2, 3 and are saved; an activity whose
        // number already matches is not saved.
        int order = 1;
        for (ActivityDiaryItem item : getActivities()) {
            Activity2 activity = item.activity;
            if (activity.repeatCount != order) {
                activity.repeatCount = order;
                save(activity);
            }
            order++;
        }
    }

    private void save(Activity2 activity) {
        // Scheduled and subscribed at once; nothing waits for the result, and the adapter does not
        // see a failure.
        AppComponentHolder.subscribe(AppComponentHolder.schedule(activityDataMapper.updateActivityId(activity)));
    }
}
