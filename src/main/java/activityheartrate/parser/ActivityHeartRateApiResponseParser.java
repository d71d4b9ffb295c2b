/*
 * Binds the shared parser base to the activity heart-rate response and JSON model types, and
 * getApiResponseType hands the base the response class as a runtime value.
 */
package activityheartrate.parser;

import app.api.parser.ApiResponseParser;
import velrato.android.common.structure.domain.api.activityheartratesession.jsonmodel.ActivityHeartRateJsonModel;
import velrato.android.common.structure.domain.api.activityheartratesession.response.ActivityHeartRateApiResponse;

public class ActivityHeartRateApiResponseParser extends ApiResponseParser<ActivityHeartRateApiResponse, ActivityHeartRateJsonModel> {

    @Override
    public Class<ActivityHeartRateApiResponse> getApiResponseType() {
        return ActivityHeartRateApiResponse.class;
    }
}
