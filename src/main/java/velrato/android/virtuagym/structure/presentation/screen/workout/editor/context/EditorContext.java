package velrato.android.virtuagym.structure.presentation.screen.workout.editor.context;

/**
 * What the workout editor works on: the days of a plan definition, or the activities of one
 * diary day (see WorkoutEditorConstructionParameters: plan local id, start day).
 */
public enum EditorContext {
    PLAN,
    DIARY
}
