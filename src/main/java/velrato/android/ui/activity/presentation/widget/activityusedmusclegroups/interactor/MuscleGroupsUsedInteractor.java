package velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.interactor;

import i.a.b.d.b.c.activity.definition.repository.ActivityDefinitionRepository;

/** Gives the muscle map the stored activity definitions it shows. */
public final class MuscleGroupsUsedInteractor {
    public ActivityDefinitionRepository activityDefinitionRepository;
}
