package workout.detail.header;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import velrato.android.features.fitness.structure.domain.plan.detail.item.WorkoutDetailItem;

/** The details tab of a workout's header: the plan's description. */
public final class WorkoutDetailsFragment extends Fragment {
    public WorkoutDetailItem workoutDetailItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView description = new TextView(inflater.getContext());
        if (workoutDetailItem != null) {
            // the plan keeps its description text in description (its thumb holds the thumbnail)
            description.setText(workoutDetailItem.elraLor.description);
        }
        return description;
    }
}
