/*
 * A RecyclerView for a diary day's activity list that, as a TooltipSource provider, offers
 * tooltips anchored to its rows. getTooltips checks the adapter's item count, takes the first
 * visible position from the LinearLayoutManager, and looks up the view holders at that position
 * and the next. For each holder that is a CheckableViewHolder it adds Tooltip entries with fixed
 * ids, text from string resources and placement below the anchor view.
 */
package velrato.android.virtuagym.structure.presentation.screen.diary.detail.view.list;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemRecyclerView;
import velrato.android.virtuagym.pro.exerk.R;

import tooltips.android.library.widget.position.TooltipPosition;

import velrato.android.common.structure.domain.tooltip.Tooltip;
import app.tooltip.TooltipSource;
import velrato.android.ui.activity.presentation.widget.activity.listitem.CheckableViewHolder;

import java.util.ArrayList;

public class ActivityDiaryDayRecyclerView extends ActivityListItemRecyclerView implements TooltipSource.TooltipProvider {

    public ActivityDiaryDayRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ArrayList<Tooltip> getTooltips() {
        ArrayList<Tooltip> tooltips = new ArrayList<>();
        // Short lists only: a count of 5 or more returns the empty list, while a count of 4 goes
        // on to build tooltips.
        if (getAdapter().getItemCount() >= 5) {
            return tooltips;
        }

        // The cast requires a LinearLayoutManager. The position is the first row on screen, even
        // one that is only partly visible.
        int firstPosition = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        // The holder is null for a row that is not laid out, and instanceof is false for null, so
        // such a row adds nothing.
        RecyclerView.ViewHolder firstViewHolder = findViewHolderForAdapterPosition(firstPosition);
        if (firstViewHolder instanceof CheckableViewHolder) {
            // The first row anchors three tooltips: the whole row, its thumbnail and its checkbox,
            // with the last two looked up by id inside the row.
            tooltips.add(new Tooltip("activity_list_first_exercise", getResources().getString(R.string.tooltip_activity_list_first_exercise), firstViewHolder.itemView, TooltipPosition.BOTTOM, true));
            tooltips.add(new Tooltip("activity_list_picture", getResources().getString(R.string.tooltip_activity_list_first_exercise_picture), firstViewHolder.itemView.findViewById(R.id.thumbnail), TooltipPosition.BOTTOM, true));
            tooltips.add(new Tooltip("activity_list_checkbox", getResources().getString(R.string.tooltip_activity_list_first_exercise_checkbox), firstViewHolder.itemView.findViewById(androidx.appcompat.R.id.checkbox), TooltipPosition.BOTTOM, true));
        }

        // The row below the first visible one anchors the long-press tooltip. It is checked
        // whether or not the first row qualified.
        RecyclerView.ViewHolder secondViewHolder = findViewHolderForAdapterPosition(firstPosition + 1);
        if (secondViewHolder instanceof CheckableViewHolder) {
            tooltips.add(new Tooltip("activity_list_long_press", getResources().getString(R.string.tooltip_workout_edit_long_press), secondViewHolder.itemView, TooltipPosition.BOTTOM, true));
        }

        // The list holds zero, one, three or four entries.
        return tooltips;
    }
}
