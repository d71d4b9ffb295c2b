package workout.editor;

import app.data.common.ObservableHelper;
import velrato.android.virtuagym.structure.presentation.screen.workout.editor.context.EditorContext;

import j1.p;

public final class WorkoutEditorKeys extends ObservableHelper {
    public static final k2.x.a<p> planArgKey;
    public static final k2.x.a<EditorContext> contextArgKey;

    static {
        // Both keys are created once, when the class loads, and are only read after that.
        planArgKey = k2.x.a.c();
        contextArgKey = k2.x.a.c();
    }
}
