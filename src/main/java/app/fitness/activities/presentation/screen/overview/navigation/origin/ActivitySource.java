package app.fitness.activities.presentation.screen.overview.navigation.origin;

/**
 * Where the activity overview was opened from, so it can return there.
 */
public enum ActivitySource {
    DIARY,
    PLAN,
    WORKOUT
}
