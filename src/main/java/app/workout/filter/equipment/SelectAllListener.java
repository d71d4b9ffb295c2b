/*
 * Handles the "select all" action on the workout filter screen. It gets the presenter from the
 * activity and sets the view's minimum duration, maximum duration and difficulty to 0. It then
 * marks every equipment item in the presenter's list as checked and passes the list back to the
 * view.
 */
package app.workout.filter.equipment;

import android.view.View;

import app.workout.filter.equipment.model.EquipmentItem;
import app.workout.filter.presenter.WorkoutFilterPresenter;

import velrato.android.virtuagym.structure.presentation.screen.workout.filter.view.WorkoutFilterActivity;

import java.util.List;

public final class SelectAllListener implements View.OnClickListener {
    public final WorkoutFilterActivity activity;

    public SelectAllListener(
        WorkoutFilterActivity workoutFilterActivity
    ) {
        activity = workoutFilterActivity;
    }

    @Override
    public final void onClick(View it) {
        WorkoutFilterPresenter presenter = activity.getPresenter();
        List<EquipmentItem> list = presenter.items;

        // Resets the filter values and checks every equipment item.
        {
            presenter.view.setMinDuration(0);
            presenter.view.setMaxDuration(0);
            presenter.view.setDifficulty(0);
            // An empty list leaves nothing checked but still resets the values and shows the list.
            for (EquipmentItem toggleItem : list) {
                toggleItem.checked = true;
            }
            // The items were changed directly rather than through checkbox events, so the list is
            // handed back to the view to be shown again.
            presenter.view.showEquipment(list);
        }
    }
}
