/*
 * An empty class with only its implicit default constructor.
 */
package app.android.common.core.domain.interactor.workout;

public class WorkoutHistoryInteractor {
}
