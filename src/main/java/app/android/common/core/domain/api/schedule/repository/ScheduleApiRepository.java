/*
 * Holds an ApiClient in a public field; the class declares no methods.
 */
package app.android.common.core.domain.api.schedule.repository;

import app.android.common.structure.data.api.ApiClient;

public class ScheduleApiRepository {
    public ApiClient mApiClient;
}
