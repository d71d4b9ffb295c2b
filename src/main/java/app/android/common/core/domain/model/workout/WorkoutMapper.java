/*
 * Holds an AppUtils in a public field and declares no methods.
 */
package app.android.common.core.domain.model.workout;

import app.android.common.core.domain.AppUtils;

public class WorkoutMapper {
    public AppUtils appUtils;
}
