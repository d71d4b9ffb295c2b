package velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.presenter;

import app.activitydefinition.ActivityDefinition;
import rx.functions.Action1;

/**
 * Shows a loaded definition on the map: its primary muscle groups fully, its secondary ones
 * faded. A definition that isn't stored (null) leaves the map empty.
 */
public final class ActivityDefinitionAction implements Action1<ActivityDefinition> {
    public static final float PRIMARY_ALPHA = 1.0f;
    public static final float SECONDARY_ALPHA = 0.4f;

    public final MuscleGroupsUsedPresenter presenter;

    public ActivityDefinitionAction(MuscleGroupsUsedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(ActivityDefinition activityDefinition) {
        MuscleGroupsUsedPresenter.View view = presenter.view;
        view.clearHighlight();
        if (activityDefinition == null) {
            return;
        }
        for (String muscleGroup : activityDefinition.secondaryMuscleKeys) {
            view.highlightMusclegroup(muscleGroup, SECONDARY_ALPHA);
        }
        for (String muscleGroup : activityDefinition.primaryMuscleKeys) {
            view.highlightMusclegroup(muscleGroup, PRIMARY_ALPHA);
        }
    }
}
