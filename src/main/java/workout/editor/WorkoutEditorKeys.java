/*
 * Holds two process-wide RxJava publish subjects, one carrying a plain signal and one an
 * EditorContext. Like any publish subject, each passes on only what is emitted after a subscriber
 * joins.
 */
package workout.editor;

import app.data.common.ObservableHelper;
import velrato.android.virtuagym.structure.presentation.screen.workout.editor.context.EditorContext;

import kotlin.Unit;

public final class WorkoutEditorKeys extends ObservableHelper {
    public static final rx.subjects.PublishSubject<Unit> planArgKey;
    public static final rx.subjects.PublishSubject<EditorContext> contextArgKey;

    static {
        planArgKey = rx.subjects.PublishSubject.create();
        contextArgKey = rx.subjects.PublishSubject.create();
    }
}
