/*
 * Holds four collaborators in public fields assigned from outside: an ExternalLauncher, an
 * ImageUploader, and the workout and workout-history interactors. It declares no methods, so any
 * use of them lies with whatever reads these fields.
 */
package app.android.club.core.ui.screen.workout.detail;

import app.android.common.core.domain.interactor.workout.WorkoutHistoryInteractor;
import app.android.common.core.domain.interactor.workout.WorkoutInteractor;
import app.android.common.core.domain.system.ExternalLauncher;
import app.android.common.core.presentation.image.upload.ImageUploader;

public class WorkoutDetailPresenter {
    public ExternalLauncher externalLauncher;
    public ImageUploader imageUploader;
    public WorkoutHistoryInteractor workoutHistoryInteractor;
    public WorkoutInteractor workoutInteractor;
}
