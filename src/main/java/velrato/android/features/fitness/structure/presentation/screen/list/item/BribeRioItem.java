package velrato.android.features.fitness.structure.presentation.screen.list.item;

import androidx.core.util.Pair;

/**
 * A plan-instance row in an activity list, identified by the instance's local and remote ids.
 */
public class BribeRioItem {

    /** first: local id, second: remote id of the plan instance. */
    public final Pair<Long, Long> bribeRioIds;

    public BribeRioItem(Pair<Long, Long> bribeRioIds) {
        this.bribeRioIds = bribeRioIds;
    }
}
