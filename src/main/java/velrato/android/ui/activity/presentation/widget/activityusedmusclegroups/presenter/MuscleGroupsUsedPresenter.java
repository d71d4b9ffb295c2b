/*
 * Holds the map view, the interactor with its definition repository, and a subscription group;
 * ActivityDefinitionAction reads the view from this presenter to redraw highlights.
 */
package velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.presenter;

import rx.subscriptions.CompositeSubscription;
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.interactor.MuscleGroupsUsedInteractor;

/** Highlights on the muscle map the muscle groups an activity definition trains. */
public final class MuscleGroupsUsedPresenter {
    public View view;
    public MuscleGroupsUsedInteractor muscleGroupsUsedInteractor;
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public interface View {
        void clearHighlight();

        /**
         * Called once per muscle key, after clearHighlight, with alpha 1.0 for primary groups and
         * 0.4 for secondary ones.
         */
        void highlightMusclegroup(String muscleGroup, float alpha);
    }
}
