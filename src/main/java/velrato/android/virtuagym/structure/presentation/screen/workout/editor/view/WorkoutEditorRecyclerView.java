/*
 * Builds tooltips for the workout editor list from its first visible row: when that row is
 * checkable, one tooltip points at its checkbox and another at the row below it, both shown
 * beneath their targets.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.editor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemRecyclerView;
import velrato.android.ui.activity.presentation.widget.activity.listitem.CheckableViewHolder;
import velrato.android.virtuagym.pro.exerk.R;

import tooltips.android.library.widget.position.TooltipPosition;

import velrato.android.common.structure.domain.tooltip.Tooltip;
import app.tooltip.TooltipSource;

import java.util.ArrayList;

public class WorkoutEditorRecyclerView extends ActivityListItemRecyclerView implements TooltipSource.TooltipProvider {
    public WorkoutEditorRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ArrayList<Tooltip> getTooltips() {
        ArrayList<Tooltip> tooltips = new ArrayList<>();

        // The cast requires a LinearLayoutManager; on an empty list this position is -1, the
        // holder lookup gives null, and no tooltip is built.
        int rootPosition = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        RecyclerView.ViewHolder root = findViewHolderForAdapterPosition(rootPosition);
        boolean isCheckableRoot = root instanceof CheckableViewHolder;

        if (isCheckableRoot) {
            View tapTarget = root.itemView.findViewById(R.id.checkbox);
            String title = getResources().getString(R.string.tooltip_workout_edit_checkbox);
            Tooltip tooltip = new Tooltip("workout_edit_checkbox", title, tapTarget, TooltipPosition.BOTTOM, true);
            tooltips.add(tooltip);
        }

        // Example: checkable first visible row 3 yields a checkbox tooltip on row 3 and a
        // long-press tooltip on row 4's whole item view, if row 4 has a holder.
        RecyclerView.ViewHolder successor = findViewHolderForAdapterPosition(rootPosition + 1);
        if (successor != null && isCheckableRoot) {
            String title = getResources().getString(R.string.tooltip_workout_edit_long_press);
            Tooltip tooltip = new Tooltip("workout_edit_long_press", title, successor.itemView, TooltipPosition.BOTTOM, true);
            tooltips.add(tooltip);
        }
        // Holds zero, one or two tooltips, checkbox first.
        return tooltips;
    }
}
