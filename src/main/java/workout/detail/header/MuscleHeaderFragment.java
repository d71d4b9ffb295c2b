/*
 * Shows which muscle groups a workout uses. The view is inflated from a fixed layout. Once the
 * view exists, the muscle avatar inside it is found, kept in a per-view cache and given the weight
 * map to highlight. muscleGroupWeights must be assigned before the view is created, as the workout
 * header delegate does when it builds the Muscles tab. onDestroyView empties the cache so the next
 * view hierarchy is looked up afresh.
 */
package workout.detail.header;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.view.MuscleGroupsUsed;
import velrato.android.virtuagym.pro.exerk.R;
import app.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class MuscleHeaderFragment extends Fragment {
    /**
     * Weight per muscle group name; when it is null, onViewCreated highlights nothing.
     */
    public HashMap<String, Integer> muscleGroupWeights;
    public HashMap viewCache;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            // attachToRoot is false because the fragment machinery adds the returned view to the
            // container itself.
            return layoutInflater.inflate(R.layout.fragment_workout_detail_header_muscle, viewGroup, false);
        }
        Intrinsics.checkNotNullParameter(null, "inflater");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        if (view != null) {
            super.onViewCreated(view, bundle);
            HashMap<String, Integer> weights = this.muscleGroupWeights;
            if (weights != null) {
                int muscleAvatarId = ViewIds.muscle_avatar;
                // The cache is created on first use, so nothing is allocated until a view is first
                // set up.
                if (this.viewCache == null) {
                    this.viewCache = new HashMap();
                }
                // Looks the avatar view up once and keeps it in the view cache
                View muscleAvatar = (View) this.viewCache.get(muscleAvatarId);
                if (muscleAvatar == null) {
                    View root = getView();
                    if (root != null) {
                        muscleAvatar = root.findViewById(muscleAvatarId);
                        this.viewCache.put(muscleAvatarId, muscleAvatar);
                    }
                }
                ((MuscleGroupsUsed) muscleAvatar).highlightMuscleGroups(weights);
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
    }
}
