/*
 * Holds an ApiClient in a public field; the class declares no methods.
 */
package app.android.common.core.domain.api.workout;

import app.android.common.structure.data.api.ApiClient;

public class WorkoutApiRepository {
    public ApiClient mApiClient;
}
