/*
 * Holds a WorkoutApiRepository in a public field and declares no methods.
 */
package app.android.common.core.presentation.image.upload;

import app.android.common.core.domain.api.workout.WorkoutApiRepository;

public class ImageUploader {
    public WorkoutApiRepository workoutApiRepository;
}
